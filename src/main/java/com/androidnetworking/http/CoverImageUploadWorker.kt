/*
 * Uploads one image to OSS as a WorkManager task and reports the result through a settable future.
 * startWork reads paths and indices from the input data and prefers the compressed file, falling
 * back to the original. uploadImg names the object after the original file's MD5 and starts an
 * asynchronous upload. The callback then either posts a progress event and completes with output
 * data, or retries before completing with failure.
 */
package com.androidnetworking.http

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
import com.fenrivel.android.avatalk.base.utils.MD5Utils
import com.fenrivel.android.model_library.model.album.UploadProgressEvent
import java.io.File
import org.greenrobot.eventbus.EventBus

/**
 * 上传图片
 */
class CoverImageUploadWorker(
    context: Context,
    workerParams: WorkerParameters
) : ListenableWorker(context, workerParams) {

    private val TAG = "OssUploadPhotoManager_Tag"
    private var fid: String? = null
    /**
     * Created at the start of startWork; uploadImg and the callbacks rely on it already existing.
     */
    lateinit var mFuture: SettableFuture<Result>
    private var imageCount = 0
    private var index = 0
    private var retryTimes: Int = 0

    companion object {
        private const val RETRY_TIMES = 3
    }


    override fun startWork(): ListenableFuture<Result> {
        mFuture = SettableFuture.create()
        fid = inputData.getString("_fid")
        imageCount = inputData.getInt("_imageCount", 0)
        index = inputData.getInt("file_index", 0)
        val localPath = inputData.getString("local_file_path")
        val comparessPath = inputData.getString("compress_file_path")
        val localFile = File(localPath)
        val compressFile = File(comparessPath)
        if (compressFile.exists()) {
            uploadImg(compressFile, localFile)
        } else {
            if (localFile.exists()) {
                uploadImg(localFile, localFile)
            } else {
                mFuture.set(Result.failure())
            }
        }
        return mFuture
    }


    private fun uploadImg(compressFile: File?, localFile: File) {
        if (compressFile == null || !compressFile.exists()) {
            mFuture.set(Result.failure())
            return
        }
        val path = compressFile.name
        // Takes the text after the last dot. With no dot, lastIndexOf gives -1, so the whole name
        // becomes the suffix.
        var suffix: String = path.substring(path.lastIndexOf(".") + 1)
        // This is a substring test on the pattern text, not a regex. "png" is found at index 1 and
        // kept, while "jpeg" or an empty suffix (index 0) falls back to "jpg".
        if (!("(png|jpg|gif|JPEG|PNG)".indexOf(suffix) > 0)) {
            suffix = "jpg"
        }
        // The key uses the original file's MD5 even when the compressed file is uploaded.
        val md5File = MD5Utils.getFileMD5(localFile)
        val fid = "userfiles/$md5File.$suffix"
        LogUtils.i(TAG, "------开始上传------index:$index")
        OssManager.getInstance()?.uploadAliyun(fid, compressFile,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    LogUtils.i(TAG, "------上传成功------index:$index")
                    LogUtils.i(TAG, "------fileUploadUrl------:$fid")
                    // The event carries the fid from the input data, while the local fid passed to
                    // onResultData is the OSS object key.
                    val progressEvent = UploadProgressEvent(this@CoverImageUploadWorker.fid, index)
                    EventBus.getDefault().post(progressEvent)
                    onResultData(fid)
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    LogUtils.i(TAG, "------上传失败------$index")
                    // A failure with a count below 3 re-uploads and then increments the count,
                    // allowing at most four attempts: the first plus three retries.
                    if (retryTimes < RETRY_TIMES) {
                        uploadImg(compressFile, localFile)
                        retryTimes++
                    } else {
                        retryTimes = 0
                        mFuture.set(Result.failure())
                    }
                    clientExcepion?.printStackTrace()
                    LogUtils.d("clientExcepion:" + clientExcepion?.message)
                    serviceException?.printStackTrace()
                    LogUtils.d("serviceException:" + serviceException?.message)
                }
            })
    }

    private fun onResultData(fileUploadUrl: String) {
        // Returns the input fid and index unchanged, with the OSS key stored under oss_path.
        val outputData: Data = Data.Builder()
            .putString("_fid", fid)
            .putInt("file_index", index)
            .putString("oss_path", fileUploadUrl)
            .build()
        mFuture.set(Result.success(outputData))
    }
}
