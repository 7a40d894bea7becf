/*
 * Downloads a resource zip for a WorkManager job, optionally unzips it, and records the downloaded
 * version in shared storage under the resource id. startWork resolves the zip URL through
 * ConfigManager, starts an AndroidDownloadManager whose listener completes the SettableFuture, and
 * returns that future immediately. Every outcome, including a missing URL, a failed download or a
 * failed unzip, completes with success, so a chain of these workers always moves on to the next
 * task.
 */
package com.fenrivel.android.avatalk.work

import android.content.Context
import android.text.TextUtils
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.download.AndroidDownloadManager
import com.fenrivel.android.avatalk.base.download.DownloadManagerListener
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ZipUtils

class ResDownloadWorker(private val context: Context, private val workerParameters: WorkerParameters) : ListenableWorker(context, workerParameters) {
    lateinit var mFuture: SettableFuture<Result>

    /**
     * Input data keys that the caller must use when building the work request.
     */
    companion object {
        const val KEY_ID = "id"
        const val KEY_VERSION = "version"
        const val KEY_URL = "zip_url"
        const val KEY_UN_ZIP_FOLDER = "unZipFolder"
    }

    override fun startWork(): ListenableFuture<Result> {
        mFuture = SettableFuture.create<Result>()
        val id = inputData.getString(KEY_ID)
        val zipUrl = inputData.getString(KEY_URL)
        val version = inputData.getString(KEY_VERSION)
        val unZipFolder = inputData.getString(KEY_UN_ZIP_FOLDER)
        // Turns an empty URL into null so that the download block runs only for a non-empty URL.
        zipUrl?.let {
            if (TextUtils.isEmpty(zipUrl)) null else zipUrl
        }?.let {
            // The raw value is passed through getResourceUrl before downloading, and the logged
            // URL is the resolved one.
            ConfigManager.newInstance().getResourceUrl(it).let { url ->
                LogUtils.d("DownloadWorker", "startWork-->zip_url=$url")
                val downloadManager = AndroidDownloadManager(WecoModule.context, url)
                downloadManager.setListener(object : DownloadManagerListener {
                    override fun onSuccess(path: String?) {
                        LogUtils.d("DownloadWorker", "onSuccess-->path=$path")
                        try {
                            // Unzipping is skipped when no target folder is given, leaving the
                            // downloaded file at path.
                            if (!TextUtils.isEmpty(unZipFolder)) {
                                ZipUtils.UnZipFolder(path, unZipFolder)
                            }
                            // The version is saved only when both id and version are present and
                            // only after unzipping succeeded, since an exception jumps to the
                            // catch block first.
                            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(version)) {
                                SPUtils.getInstance(SPUtils.MMKV_TAG.publicTag).putString(id!!, version)
                            }
                            mFuture.set(Result.success())
                        } catch (throwable: Throwable) {
                            LogUtils.printStackTrace(throwable)
                            // An unzip or storage error still reports success, but the version is
                            // not saved.
                            mFuture.set(Result.success())
                        }
                    }

                    override fun onPrepare() {

                    }

                    override fun onFailed(throwable: Throwable) {
                        LogUtils.e("DownloadWorker", "-->onFailed(跳过后继续下个任务)=${throwable?.message}")
                        //失败的话也继续下一个任务
                        mFuture.set(Result.success())
                    }
                })
                downloadManager.download()
            }
        }
        // Covers both a null and an empty URL, where no download was started, so the future still
        // completes.
        if (TextUtils.isEmpty(zipUrl)) {
            mFuture.set(Result.success())
        }
        return mFuture
    }
}
