/*
 * Compresses one local image inside a WorkManager job and passes the result to the next stage
 * through output data. startWork reads the feed id, image count, index, upload path and local path
 * from the input. It then hands an existing file to Luban, which writes the compressed copy into
 * the app's external pictures directory, or into the cache directory when external storage is not
 * mounted. Luban's callback completes the stored future through onResultData, so the work stays
 * running until compression ends. A missing path or missing file fails the work, but a compression
 * error still succeeds and carries the original file as the compressed one.
 */
package com.fenrivel.android.avatalk.work

import android.content.Context
import android.os.Environment
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.utils.StringUtils
import com.fenrivel.android.im.uikit.util.FileUtil
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ImageCompressWorker(context: Context, workerParams: WorkerParameters): ListenableWorker(context, workerParams) {

    private val TAG = "OssUploadPhotoManager_Tag"

    private var fid: String? = null
    private var count: Int = 0
    private var index: Int = 0
    private var mUploadPath: String? = ""
    /**
     * Kept as a field because the Luban callback completes it after startWork has already returned
     * the same future; it must be assigned before compressFile runs.
     */
    lateinit var mFuture: SettableFuture<Result>

    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        mFuture = future
        fid = inputData.getString("_fid")
        count = inputData.getInt("_imageCount", 0)
        index = inputData.getInt("file_index", 0)
        mUploadPath = inputData.getString("upload_path")
        val filePath = inputData.getString("local_file_path")
        // A null or empty path ends the work as failure straight away, without touching Luban.
        if (!StringUtils.isEmpty(filePath)) {
            val imageFile = File(filePath)
            val isExist = imageFile.exists()
            LogUtils.i(TAG, "Index:$index" + "原图大小：" + FileUtil.getFileOrFilesSize(imageFile.absolutePath, 3) + "M")
            if (isExist) {
                val outCompressPath = getCompressFilePath()
                compressFile(imageFile, outCompressPath)
            } else {
                mFuture.set(Result.failure())
            }
        } else {
            mFuture.set(Result.failure())
        }

        return future
    }

    /**
     * The result can be null when getExternalFilesDir returns null, and it is passed to
     * setTargetDir unchanged.
     */
    private fun getCompressFilePath(): String? {
        val cameraPath =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) { //外部存储可用
                WecoModule.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
            } else { // 内部存储可用
                WecoModule.instance.cacheDir.absolutePath
            }
        return cameraPath
    }

    private fun compressFile(imageFile: File, tempPath: String?) {
        Luban.with(WecoModule.context)
                .load(imageFile)
                .ignoreBy(200) // 原图单位为kb, 小于等于200kb的图不再压缩
                .setTargetDir(tempPath)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(file1: File) {
                        LogUtils.i(TAG, "Index:$index" + "压缩后图片大小：" + FileUtil.getFileOrFilesSize(file1.absolutePath, 3) + "M")
                        onResultData(imageFile, file1)

                    }

                    override fun onError(e: Throwable) {
                        LogUtils.i(TAG, "Index:$index" + "压缩失败：" + e.message)
                        // Falling back to the original file keeps the chain going: the output then
                        // has compress_file_path equal to local_file_path.
                        onResultData(imageFile, imageFile)
                    }
                }).launch()
    }

    /**
     * Echoes every input key back so the next worker gets the same fid, count, index and upload
     * path, plus both file paths.
     */
    private fun onResultData(localFile: File?, file: File?) {
        val outputData = Data.Builder()
                .putString("_fid", fid)
                .putInt("_imageCount", count)
                .putInt("file_index", index)
                .putString("local_file_path", localFile?.absolutePath)
                .putString("compress_file_path", file?.absolutePath)
                .putString("upload_path", mUploadPath)
                .build()
        mFuture.set(Result.success(outputData))
    }

}
