/*
 * Downloads an emoji zip package through AndroidDownloadManager and unpacks it into the emoji
 * folder of FaceConfigManager. When a version and file name are given, it records the version in
 * the public SP store. The future is settled only from the download listener, or straight away
 * when there is no zip id. Every listener outcome, including download failure and unzip errors,
 * reports success, so this work is never marked failed or retried.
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
import com.fenrivel.android.im.uikit.component.face.FaceConfigManager

class EmojiDownLoadWorker(private val context: Context, private val workerParameters: WorkerParameters) : ListenableWorker(context, workerParameters) {
    companion object {
        const val KEY_URL = "url"
        const val KEY_ZIP_URL = "zip_url"
        const val KEY_FILE_NAME = "file_name"
        const val KEY_VERSION = "version"
    }
    lateinit var mFuture:SettableFuture<Result>
    override fun startWork(): ListenableFuture<Result> {
        mFuture = SettableFuture.create<Result>()
        val url = inputData.getString(KEY_URL)
        val zip_url = inputData.getString(KEY_ZIP_URL)
        val fileName = inputData.getString(KEY_FILE_NAME)
        val version = inputData.getString(KEY_VERSION)
        // A null zip_url skips this block, and an empty one becomes null so that no download
        // starts. Both cases are settled by the check after the block.
        zip_url?.let {
            val resId:String? = if (TextUtils.isEmpty(zip_url)) null else zip_url
            resId?.let {
                // The input holds a resource id, and ConfigManager turns it into the full download
                // URL.
                val resourceUrl = ConfigManager.newInstance().getResourceUrl(it)
                LogUtils.d("DownloadWorker","startWork-->zip_url=$resourceUrl")
                val downloadManager = AndroidDownloadManager(WecoModule.context,resourceUrl)
                downloadManager.setListener(object : DownloadManagerListener{
                    override fun onPrepare() {
                        LogUtils.d("DownloadWorker","onPrepare-->")
                    }

                    override fun onSuccess(path: String?) {
                        LogUtils.d("DownloadWorker","onSuccess-->path=$path")
                        try {
                            // Unzipping is skipped when no save path is set, but the version is
                            // still stored and success is still reported.
                            if(!TextUtils.isEmpty(FaceConfigManager.EMOJI_SAVE_PATH)){
                                ZipUtils.UnZipFolder(path,FaceConfigManager.EMOJI_SAVE_PATH)
                                LogUtils.d("DownloadWorker","UnZipFolder-->path=${FaceConfigManager.EMOJI_SAVE_PATH}")
                            }
                            // The version is stored under the file name as its key, only when both
                            // are present. An unzip exception jumps past this, so no version is
                            // recorded.
                            if (version != null && fileName != null) {
                                SPUtils.getInstance(SPUtils.MMKV_TAG.publicTag)
                                    .put(fileName,version)
                            }
                            mFuture.set(Result.success())
                        } catch (e : Throwable){
                            LogUtils.e("DownloadWorker","onSuccess-->error=${e.message}")
                            mFuture.set(Result.success())
                        }
                    }

                    // A failed download still completes with success, so the work chain goes on.
                    override fun onFailed(throwable: Throwable) {
                        LogUtils.e("DownloadWorker","-->onFailed=${throwable?.message}")
                        mFuture.set(Result.success())
                    }
                })
                downloadManager.download()
            }
        }
        // For a null or empty zip_url no listener will ever fire, so the future must be settled
        // here or startWork's future would never complete.
        if (TextUtils.isEmpty(zip_url)) {
            mFuture.set(Result.success())
        }
        return mFuture
    }
}
