/*
 * Downloads a zipped H5 game package, checks it against an expected MD5, unpacks it under
 * H5Manager.H5_SAVE_PATH/<file_name>/ and records the version, zip URL and index page path through
 * H5Manager.saveH5Version. startWork creates mFuture, starts an AndroidDownloadManager, and
 * returns the future; the listener's onSuccess calls checkMd5 before unzipping. When zip_url is
 * null or empty, the future completes at once. Every path, including a hash mismatch, a missing
 * index page or a failed download, ends in Result.success, so WorkManager never retries.
 */
package com.fenrivel.android.common.work

import android.content.Context
import android.text.TextUtils

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture

import com.google.common.util.concurrent.ListenableFuture
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.download.AndroidDownloadManager
import com.fenrivel.android.avatalk.base.download.DownloadManagerListener
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.service.game.configManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.MD5Utils
import com.fenrivel.android.avatalk.base.utils.ZipUtil
import com.fenrivel.android.common.download.h5.H5Manager

import java.io.File

/**
 *  游戏下载
 */
class H5DownLoadWorker(private val context: Context, private val workerParameters: WorkerParameters) :
    ListenableWorker(context, workerParameters) {

    /**
     * Input Data keys; md5 is optional, and when it is blank checkMd5 skips the check.
     */
    companion object {
        const val KEY_URL = "url"
        const val KEY_ZIP_URL = "zip_url"
        const val KEY_VERSION = "version"
        const val KEY_FILE_NAME = "file_name"
        const val KEY_MD5 = "md5"

        private const val TAG = "DownloadWorker"
    }

    lateinit var mFuture: SettableFuture<Result>

    override fun startWork(): ListenableFuture<Result> {
        mFuture = SettableFuture.create()
        val url = inputData.getString(KEY_URL)
        val zipUrl = inputData.getString(KEY_ZIP_URL)
        val fileName = inputData.getString(KEY_FILE_NAME)
        val version = inputData.getString(KEY_VERSION)
        val zipMd5 = inputData.getString(KEY_MD5)
        zipUrl?.takeIf { !TextUtils.isEmpty(it) }?.run {
            // getResourceUrl turns the non-empty zip_url into the address that is actually
            // downloaded; the raw zipUrl is what gets saved with the version.
            val realUrl = configManager().getResourceUrl(this)
            LogUtils.d("DownloadWorker", "startWork-->zip_url=$realUrl")
            val downloadManager = AndroidDownloadManager(BaseApp.context, realUrl)
            downloadManager.setListener(object : DownloadManagerListener {
                override fun onPrepare() {
                    LogUtils.d("DownloadWorker", "onPrepare-->")
                }

                override fun onSuccess(path: String?) {
                    LogUtils.d(TAG, "onSuccess-->path=$path")
                    try {
                        // orEmpty turns a null download path into "", which checkMd5 rejects
                        // whenever an expected hash is given.
                        if (checkMd5(path.orEmpty(), zipMd5)) {
                            // e.g. fileName "game1" gives outPath "<H5_SAVE_PATH>/game1/" and a
                            // default indexFilePath of "game1/index.html". The unzip callback
                            // replaces that default with the path it reports for index.html.
                            val outPath = "${H5Manager.H5_SAVE_PATH}/$fileName/"
                            var indexFilePath = "$fileName/index.html"
                            ZipUtil.unZipGame(path, outPath, "index.html") {
                                "文件解压完成: $it".logd(TAG)
                                indexFilePath = it
                            }
                            "文件解压完成: indexFilePath = $indexFilePath".logd(TAG)
                            // The package is recorded only if the index file exists; if the
                            // callback never ran, the relative default path is the one that gets
                            // checked.
                            val isExist = File(indexFilePath).exists()
                            "文件是否存在 = $isExist".logd(TAG)
                            if (isExist) {
                                H5Manager.saveH5Version(fileName.orEmpty(), version,zipUrl, indexFilePath)
                                // A SettableFuture keeps its first value, so the set on the next
                                // line has no effect once this one has run.
                                mFuture.set(Result.success())
                            }
                        }
                        mFuture.set(Result.success())
                    } catch (e: Throwable) {
                        LogUtils.e(TAG, "-->onSuccess error=${e.message}")
                        mFuture.set(Result.success())
                    }

                }

                // A failed download also reports success, so no retry is scheduled.
                override fun onFailed(throwable: Throwable) {
                    LogUtils.e(TAG, "-->onFailed=${throwable?.message}")
                    mFuture.set(Result.success())
                }

            })
            downloadManager.download()
        }
        // Handles null or empty zip_url, where no listener was set and nothing else would complete
        // the future.
        if (zipUrl.isNullOrEmpty()) mFuture.set(Result.success())
        return mFuture
    }

    /**
     * Returns true when no expected hash is given, and false when one is given but the path is
     * blank. Otherwise it compares the file's MD5 with zipMd5 by exact, case-sensitive string
     * equality.
     */
    private fun checkMd5(path: String, zipMd5: String?): Boolean {
        var pass = true
        if (zipMd5.isNullOrBlank()) {
            "md5 为空，跳过校验".logd(TAG)

        } else if (path.isNotBlank()) {
            val md5 = MD5Utils.getFileMD5(File(path))
            "download-md5: $md5,  zip_md5: $zipMd5".logd(TAG)
            pass = zipMd5 == md5
        } else {
            pass = false
        }
        "md5 校验结果 ： $pass".logd(TAG)
        return pass
    }
}
