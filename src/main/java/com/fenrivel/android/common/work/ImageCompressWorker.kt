/*
 * Compresses one local image with Luban as an asynchronous WorkManager job and passes its paths on
 * as output data. startWork reads the feed id, image count, index, upload path and local file path
 * from the input. It then either fails the future at once or starts compression. The Luban
 * callbacks later complete the shared mFuture through onResultData, which copies the input keys
 * into the output and adds compress_file_path.
 */
package com.fenrivel.android.common.work

import android.content.Context
import android.os.Environment

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture

import com.google.common.util.concurrent.ListenableFuture
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.StringUtils
import com.fenrivel.android.im.uikit.util.FileUtil

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ImageCompressWorker(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {

    private val TAG = "OssUploadPhotoManager_Tag"
    private var fid: String? = null
    private var count: Int = 0
    private var index: Int = 0
    private var mUploadPath: String? = ""
    /**
     * Shared between startWork and the Luban callbacks. It must be assigned before compressFile
     * runs, because a callback completes it after startWork has already returned it.
     */
    lateinit var mFuture: SettableFuture<Result>

    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        mFuture = future

        fid = inputData.getString("_fid")
        count = inputData.getInt("_imageCount", 0)
        index = inputData.getInt("file_index", 0)
        mUploadPath = inputData.getString("upload_path")
        val clip = inputData.getString("local_file_path")

        // A missing or empty local_file_path fails the work immediately, and so does a path that
        // does not exist; in both cases nothing is compressed.
        if (!StringUtils.isEmpty(clip)) {
            val file = File(clip)
            val exists = file.exists()
            // The size is logged before the existence check, so it is logged for a missing file as
            // well.
            LogUtils.i(TAG, "Index:$index" + "原图大小：" + FileUtil.getFileOrFilesSize(file.absolutePath, 3) + "M")
            if (exists) {
                compressFile(file, getCompressFilePath())
            } else {
                mFuture.set(Result.failure())
            }
        } else {
            mFuture.set(Result.failure())
        }
        
        return mFuture
    }

    //获取压缩后的路径
    private fun getCompressFilePath(): String? {
        // Output goes to the app's external Pictures folder when external storage is mounted,
        // otherwise to the internal cache. The result is null if the chosen directory is null.
        val compressPaths = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            BaseApp.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            BaseApp.context.cacheDir
        }
        return compressPaths?.absolutePath
    }


    private fun compressFile(imageFile: File?, compressPaths: String?) {
        Luban.with(BaseApp.context)
				.load(imageFile)
            .ignoreBy(200)
            .setTargetDir(compressPaths)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                    LogUtils.i(TAG, "Index:${index}" + "压缩后图片大小：" + FileUtil.getFileOrFilesSize(file.absolutePath, 3) + "M")
                    onResultData(imageFile, file)
                }

                override fun onError(e: Throwable) {
                    // On failure the original file is passed on in place of the compressed one
                    LogUtils.i(TAG, "Index:${index}" + "压缩失败：" + e.message)
                    onResultData(imageFile, imageFile)
                }
            }).launch()
    }

    private fun onResultData(localFile: File?, file: File?) {
        // The input keys are echoed unchanged, so a chained worker sees the same fid, count, index
        // and upload path plus compress_file_path. The result is always success, even when
        // compression failed.
        val data = Data.Builder()
            .putString("_fid", fid)
            .putInt("_imageCount", count)
            .putInt("file_index", index)
            .putString("local_file_path", localFile?.absolutePath)
            .putString("compress_file_path", file?.absolutePath)
            .putString("upload_path", mUploadPath)
            .build()
        mFuture.set(Result.success(data))
    }

}
