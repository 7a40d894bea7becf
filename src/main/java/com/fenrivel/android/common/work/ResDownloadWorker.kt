/*
 * Downloads a zip resource as a WorkManager job, optionally unzips it and records its version.
 * startWork returns a SettableFuture at once, and the download listener's callbacks complete it
 * later. The URL from the input data is resolved through configManager before downloading. On
 * success the archive is unzipped into the given folder if one is set, and the id-to-version pair
 * is saved in the MMKV public store. Each path the code handles ends with Result.success,
 * including download and unzip failures, so the work is never retried.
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

class ResDownloadWorker(private val context: Context, private val workerParameters: WorkerParameters) : ListenableWorker(context, workerParameters) {

    /**
     * Set at the start of startWork and completed from the download callbacks, which run after
     * startWork has returned.
     */
    lateinit var mFuture: SettableFuture<Result>

    override fun startWork(): ListenableFuture<Result> {
        mFuture = SettableFuture.create()
        val result = mFuture

        val id = inputData.getString(KEY_ID)

        var resourceUrl = inputData.getString(KEY_URL)
        val resourceVersion = inputData.getString(KEY_VERSION)
        val unZipFolder = inputData.getString(KEY_UN_ZIP_FOLDER)

        // Turns an empty string into null, so the single null check below covers both a missing
        // URL and an empty one.
        resourceUrl = if (TextUtils.isEmpty(resourceUrl)) null else resourceUrl
        if (resourceUrl != null) {
            val url = configManager().getResourceUrl(resourceUrl)
            LogUtils.d("DownloadWorker", "startWork-->zip_url=$url")
            AndroidDownloadManager(BaseApp.context, url).apply {
                setListener(object : DownloadManagerListener {
                    override fun onPrepare() {
                    }

                    override fun onSuccess(path: String?) {
                        LogUtils.d("DownloadWorker", "onSuccess-->path=$path")
                        //开始执行 并在具体执行的地方用Future.set返回结果

                        runCatching {
                            // Unzip runs before the version is written, so if it throws, the
                            // version record is skipped and the stored version stays as it was.
                            if (!TextUtils.isEmpty(unZipFolder)) {
                                ZipUtils.UnZipFolder(path, unZipFolder)
                            }

                            // Both id and version must be non-empty for a record to be written,
                            // which is what makes the id!! below safe.
                            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(resourceVersion)) {
                                //MMKV存储ID:版本号
                                val spUtils = SPUtils.getInstance(SPUtils.MMKV_TAG.publicTag)
                                spUtils.putString(id!!, resourceVersion)
                            }
                            mFuture.set(Result.success())

                        }.onFailure {
                            LogUtils.printStackTrace(it)
                            mFuture.set(Result.success())
                        }
                    }

                    // A failed download is logged and treated as done, so the queue moves on to
                    // the next task.
                    override fun onFailed(throwable: Throwable) {
                        LogUtils.e("DownloadWorker", "-->onFailed(跳过后继续下个任务)=${throwable?.message}")
                        mFuture.set(Result.success())
                    }
                })
            }.apply {
                download()
            }
        } else {
            // With no URL there is nothing to download, so the work completes at once.
            mFuture.set(Result.success())
        }
        return result
    }

    companion object {
        /**
         * The caller's input Data must use these exact keys, or the values read in startWork come
         * back null.
         */
        const val KEY_ID = "id"
        const val KEY_URL = "zip_url"
        const val KEY_VERSION = "version"
        const val KEY_UN_ZIP_FOLDER = "unZipFolder"
    }
}
