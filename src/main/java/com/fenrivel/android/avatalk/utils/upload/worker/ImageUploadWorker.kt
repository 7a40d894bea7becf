/*
 * Uploads one local image to Alibaba Cloud OSS as a WorkManager job, preferring the compressed
 * copy over the original. startWork reads the file index, local path, compressed path and upload
 * folder from the input data, picks which file to send and returns a future that the OSS callbacks
 * complete later. uploadImg builds the object name, reports progress, success and errors as
 * ImageUploadEventModel values on the shared WecoEventViewModel event, and retries failed uploads.
 * On success the worker outputs the OSS path and the local path.
 */
package com.fenrivel.android.avatalk.utils.upload.worker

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
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.utils.MD5Utils
import com.fenrivel.android.avatalk.utils.OssManager
import com.fenrivel.android.avatalk.utils.upload.ImageUploadEventModel
import com.fenrivel.android.avatalk.utils.upload.UpdateState
import java.io.File

class ImageUploadWorker(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {
    /**
     * Completed from the OSS callbacks rather than in startWork, so WorkManager keeps the job
     * running until one of them calls set.
     */
    lateinit var mFuture: SettableFuture<Result>

    val TAG = "ImageUploadWorker"
    /**
     * Counts re-uploads after failures; reset to 0 when the final failure is reported.
     */
    private var retryTimes = 0 // 重试次数
    private val RETRY_TIMES = 3 // 重试次数
    /**
     * Used only in the failure log, to tell which file failed.
     */
    private var index = 0
    private var localPath = ""
    private var compressPath = ""
    private var mUploadPath = ""
    override fun startWork(): ListenableFuture<Result> {
        // Must be created before uploadImg runs, because its callbacks set the result.
        mFuture = SettableFuture.create()
        index = inputData.getInt("file_index", 0)
        localPath = inputData.getString("local_file_path") ?: ""
        compressPath = inputData.getString("compress_file_path") ?: ""
        mUploadPath = inputData.getString("upload_path") ?: ""
        val file: File = File(localPath)
        val compressFile: File = File(compressPath)

        // 优先上传压缩文件，不存在时上传原文件
        if (compressFile.exists()) {
            // The original file is still passed so that its MD5, not the compressed copy's, names
            // the uploaded object.
            uploadImg(compressFile, file)
        } else if (file.exists()) {
            uploadImg(file, file)
        } else {
            // Neither file exists, so the job fails at once without posting an event.
            mFuture.set(Result.failure())
        }
        return mFuture
    }

    private fun uploadImg(
        compressFile: File?,
        localFile: File
    ) {
        // Posts ERROR with the original local path so observers can match the event to the image
        // they queued.
        if (compressFile == null || !compressFile.exists()) {
            WecoEventViewModel.getInstance()
                .imageUploadEvent
                .postValue(ImageUploadEventModel(UpdateState.ERROR, localPath))
            mFuture.set(Result.failure())
            return
        } else {
            LogUtils.i(TAG, "------开始上传------")
            // 获取后缀名
            val filename = compressFile.name
            LogUtils.i(TAG, "------本地文件名称：$filename")
            // The text after the last dot; a name without a dot yields the whole name, since
            // lastIndexOf gives -1 and adding 1 starts at 0.
            var fileExtension = filename.substring(filename.lastIndexOf(".") + 1)
            LogUtils.i(TAG, "------文件后缀：$fileExtension")
            val fileMap = "(png|jpg|gif|JPEG|PNG)"
            // A substring check on the pattern text: "PNG" is found at index 15 and kept, while
            // "jpeg" is absent (-1) and becomes "jpg".
            if (fileMap.indexOf(fileExtension) <= 0) {
                fileExtension = "jpg"
            }
            // 以原文件的MD5加后缀名作为上传OSS的文件名
            val fileMD5 = MD5Utils.getFileMD5(localFile)
            LogUtils.i(TAG, "------文件MD5：$fileMD5")
            // For example upload_path "img/", MD5 "ab12" and extension "png" give "img/ab12.png",
            // so the same source image always maps to the same object name.
            val fileUploadUrl: String = mUploadPath + fileMD5 + "." + fileExtension
            LogUtils.i(TAG, "fileUploadUrl：$fileUploadUrl")
            // The progress callback posts UPLOADING with the current and total byte counts each
            // time the OSS SDK reports progress.
            OssManager.getInstance().uploadAliyun(
                fileUploadUrl, compressFile, { request, currentSize, totalSize ->
                    WecoEventViewModel.getInstance().imageUploadEvent
                        .postValue(ImageUploadEventModel(UpdateState.UPLOADING, localPath, currentSize = currentSize, totalSize = totalSize))
                }, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(
                    request: PutObjectRequest,
                    result: PutObjectResult
                ) {
                    LogUtils.i(TAG, "------上传成功-----")
                    LogUtils.i(TAG, "ossName:$fileUploadUrl")
                    // Hands the new URL to GlideUtil.loadBigImage before the SUCCESS event is
                    // posted and the job completes.
                    GlideUtil.loadBigImage(BaseApp.context, fileUploadUrl)
                    WecoEventViewModel.getInstance()
                        .imageUploadEvent
                        .postValue(ImageUploadEventModel(UpdateState.SUCCESS, localPath, fileUploadUrl))
                    // The job's output carries the two paths under the keys ossPath and localPath.
                    val outPutData = Data.Builder()
                        .putString("ossPath", fileUploadUrl)
                        .putString(
                            "localPath",
                            localPath
                        )
                        .build()
                    mFuture.set(Result.success(outPutData))
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    LogUtils.i(TAG, "------上传失败------$index")
                    // While fewer than RETRY_TIMES (3) retries have run, the same pair of files is
                    // uploaded again and the future stays pending; otherwise the counter resets,
                    // ERROR is posted and the job fails.
                    if (retryTimes < RETRY_TIMES) {
                        uploadImg(compressFile, localFile)
                        retryTimes++
                    } else {
                        retryTimes = 0
                        WecoEventViewModel.getInstance()
                            .imageUploadEvent
                            .postValue(ImageUploadEventModel(UpdateState.ERROR, localPath))
                        mFuture.set(Result.failure())
                    }
                    // Either exception may be null, since the SDK reports a client-side or a
                    // service-side error, so each is printed and logged on its own.
                    clientExcepion?.printStackTrace()
                    LogUtils.d(TAG, "clientExcepion:" + clientExcepion?.message)
                    serviceException?.printStackTrace()
                    LogUtils.d(TAG, "serviceException:" + serviceException?.message)
                }
            })
        }
    }
}
