/*
 * Uploads one local photo to object storage as a WorkManager ListenableWorker and completes its
 * future from the upload callback, not from startWork. startWork reads the fid, count, index and
 * two file paths from the input data, then picks which file to send. uploadImg builds the object
 * key and hands the file to OssManager. On success it posts an UploadProgressEvent and returns the
 * key as output data. On failure it calls itself again until the retry limit is hit, then marks
 * the work failed.
 */
package com.fenrivel.android.avatalk.work

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.google.common.util.concurrent.ListenableFuture
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.album.model.UploadProgressEvent
import com.fenrivel.android.avatalk.utils.MD5Utils
import com.fenrivel.android.avatalk.utils.OssManager
import java.io.File
import org.greenrobot.eventbus.EventBus

class CoverImageUploadWorker(
    context: Context,
    workerParams: WorkerParameters
) : ListenableWorker(context, workerParams) {

    private val TAG = "OssUploadPhotoManager_Tag"

    /**
     * fid and index are echoed into both the progress event and the output Data, so a receiver can
     * match each result to its photo.
     */
    private var fid: String? = null
    private var index: Int = 0
    private var imageCount = 0
    lateinit var mFuture: SettableFuture<Result>

    /**
     * Counts failed attempts across the recursive uploadImg calls within one run; it is reset to 0
     * when the retries are used up.
     */
    private var retryTimes = 0

    companion object{
        private const val RETRY_TIMES = 3
    }

    override fun startWork(): ListenableFuture<Result> {
        mFuture = SettableFuture.create()
        fid = inputData.getString("_fid")
        imageCount = inputData.getInt("_imageCount",0)
        index = inputData.getInt("file_index",0)
        val sourcePath = inputData.getString("local_file_path")
        val compressPath = inputData.getString("compress_file_path")

        val sourceFile = File(sourcePath)  //原图
        val compressFile = File(compressPath)   //压缩后的

        // The compressed copy is preferred. When only the original exists it is both the payload
        // and the MD5 source, and when neither exists the work fails at once without any upload.
        if (compressFile.exists()) {
            uploadImg(compressFile, sourceFile)
        } else if (sourceFile.exists()) {
            uploadImg(sourceFile, sourceFile)
        } else {
            mFuture.set(Result.failure())
        }

        return mFuture
    }

    //文件上传
    private fun uploadImg(compressFile: File?, sourceFile: File?) {
        if (compressFile != null && compressFile.exists()) {
            var suffix = compressFile.name.substring(compressFile.name.lastIndexOf(".") + 1)
            // This is a plain substring test against the pattern text, not a regex. For "a.png",
            // "png" is found at index 1 and is kept. For "a.webp" the result is -1, so the suffix
            // becomes "jpg".
            if ("(png|jpg|gif|JPEG|PNG)".indexOf(suffix) <= 0) {
                suffix = "jpg"
            }
            // The key is derived from the original file's MD5 even when the compressed file is
            // sent, so both choices for one photo give "userfiles/<md5>.<suffix>".
            val fileUploadUrl =
                "userfiles/${MD5Utils.getFileMD5(sourceFile)}"+"."+suffix
            LogUtils.i(TAG, "------开始上传------index:$index")
            OssManager.getInstance().uploadAliyun(
                fileUploadUrl,
                compressFile,
                object :
                    OSSCompletedCallback<PutObjectRequest, PutObjectResult>{
                    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                        LogUtils.i(
                            TAG,
                            "------上传成功------index:${index}"
                        )
                        LogUtils.i(TAG, "------fileUploadUrl------:${fileUploadUrl}")
                        EventBus.getDefault().post(UploadProgressEvent(fid, index))
                        onResultData(fileUploadUrl)
                    }

                    override fun onFailure(
                        request: PutObjectRequest,
                        clientExcepion: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        LogUtils.i(
                            TAG,
                            "------上传失败------${index}"
                        )
                        // Each failure while retryTimes is below RETRY_TIMES (3) re-uploads the
                        // same pair of files. Once it reaches 3, the future is settled with
                        // failure.
                        if (retryTimes < RETRY_TIMES) {
                            uploadImg(compressFile, sourceFile)
                            retryTimes++
                        } else {
                            retryTimes = 0
                            mFuture.set(Result.failure())
                        }
                        // 请求异常
                        clientExcepion?.printStackTrace()
                        LogUtils.d("clientExcepion:" + clientExcepion?.message)
                        serviceException?.printStackTrace()
                        LogUtils.d("serviceException:" + serviceException?.message)
                    }
                })
        } else {
            mFuture.set(Result.failure())
        }
    }

    /**
     * Builds the success output. It carries the OSS key under "oss_path" next to the same "_fid"
     * and "file_index" keys that were read from the input.
     */
    private fun onResultData(fileUploadUrl: String) {
        val data = Data.Builder()
            .putString("_fid",fid)
            .putInt("file_index",index)
            .putString("oss_path",fileUploadUrl)
            .build()

        mFuture.set(Result.success(data))
    }
}
