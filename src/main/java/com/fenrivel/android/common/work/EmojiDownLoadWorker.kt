/*
 * Downloads a zipped emoji pack named by the input data, unzips it into
 * FaceConfigManager.EMOJI_SAVE_PATH and stores the version in SPUtils under the file name.
 * startWork creates mFuture, starts an AndroidDownloadManager, and returns the future; the
 * listener's callbacks complete it later. If zip_url is null or empty, no download starts and the
 * future completes at once. Every outcome, including download or unzip errors, ends in
 * Result.success, so WorkManager never retries this work.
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
import com.fenrivel.android.avatalk.base.service.game.configManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ZipUtils
import com.fenrivel.android.im.uikit.component.face.FaceConfigManager

/**
 *  emoji资源下载
 */
class EmojiDownLoadWorker(private val context: Context, private val workerParameters: WorkerParameters) :
    ListenableWorker(context, workerParameters) {

    /**
     * Keys of the input Data read by startWork; zip_url is required for a download, while version
     * and file_name are needed only to record the version.
     */
    companion object {
        const val KEY_URL = "url"
        const val KEY_ZIP_URL = "zip_url"
        const val KEY_VERSION = "version"
        const val KEY_FILE_NAME = "file_name"
    }

    /**
     * Result handed to WorkManager; it is assigned first thing in startWork, before any listener
     * callback can complete it.
     */
    lateinit var mFuture: SettableFuture<Result>

    override fun startWork(): ListenableFuture<Result> {
        mFuture = SettableFuture.create()
        val url = inputData.getString(KEY_URL)
        val zipUrl = inputData.getString(KEY_ZIP_URL)
        val fileName = inputData.getString(KEY_FILE_NAME)
        val version = inputData.getString(KEY_VERSION)
        // takeIf drops empty strings, so only a non-empty zip_url reaches
        // configManager().getResourceUrl, whose return value is the address actually downloaded.
        zipUrl?.takeIf { !TextUtils.isEmpty(it) }?.run {
            var realUrl = configManager().getResourceUrl(this)
            LogUtils.d("DownloadWorker", "startWork-->zip_url=$realUrl")
            val downloadManager = AndroidDownloadManager(BaseApp.context, realUrl)
            downloadManager.setListener(object : DownloadManagerListener {
                override fun onPrepare() {
                    LogUtils.d("DownloadWorker", "onPrepare-->")
                }

                override fun onSuccess(path: String?) {
                    LogUtils.d("DownloadWorker", "onSuccess-->path=$path")
                    try {
                        // Unzips only when the save path is non-empty; otherwise the archive is
                        // left unpacked but the version below is still recorded.
                        if (!TextUtils.isEmpty(FaceConfigManager.EMOJI_SAVE_PATH)) {
                            ZipUtils.UnZipFolder(path, FaceConfigManager.EMOJI_SAVE_PATH)
                            LogUtils.d("DownloadWorker", "UnZipFolder-->path=${FaceConfigManager.EMOJI_SAVE_PATH}")
                        }

                        // The version is keyed by file name, so both must be present; e.g.
                        // file_name "emoji" with version "3" stores "emoji" -> "3" in the public
                        // MMKV store.
                        if (version != null && fileName != null) {
                            SPUtils.getInstance(SPUtils.MMKV_TAG.publicTag).put(fileName,version)
                        }
                        mFuture.set(Result.success())
                    } catch (e: Throwable) {
                        LogUtils.e("DownloadWorker", "-->onSuccess error=${e.message}")
                        mFuture.set(Result.success())
                    }

                }

                // A failed download also ends in success, so WorkManager schedules no retry.
                override fun onFailed(throwable: Throwable) {
                    LogUtils.e("DownloadWorker", "-->onFailed=${throwable?.message}")
                    mFuture.set(Result.success())
                }

            })
            downloadManager.download()
        }
        // Covers both null and empty zip_url; no listener exists then, so without this the future
        // would never complete.
        if (TextUtils.isEmpty(zipUrl)) {
            mFuture.set(Result.success())
        }
        return mFuture
    }
}
