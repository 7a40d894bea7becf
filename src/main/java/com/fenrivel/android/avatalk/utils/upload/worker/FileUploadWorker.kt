/*
 * Uploads one local file to OSS inside WorkManager and reports progress and outcome through the
 * shared imageUploadEvent. startWork reads the index, local path and destination from input data,
 * then creates a SettableFuture and returns it at once. The OSS callbacks complete that future
 * later, so the work stays running until the upload ends. A missing file fails the work
 * immediately, and a failed upload is retried before the work is marked failed.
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
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.utils.OssManager
import com.fenrivel.android.avatalk.utils.upload.ImageUploadEventModel
import com.fenrivel.android.avatalk.utils.upload.UpdateState

import java.io.File

class FileUploadWorker(context: Context, workerParams: WorkerParameters) :
    ListenableWorker(context, workerParams) {

    /**
     * Assigned at the start of startWork before any upload begins, because the callbacks resolve
     * this field.
     */
    lateinit var mFuture: SettableFuture<Result>
    val TAG = "FileUploadWorker"
    private val RETRY_TIMES = 3
    private var localPath: String = ""
    private var mUploadPath: String = ""
    /**
     * Defaults to 0 when file_index is absent and appears only in log lines.
     */
    private var index: Int = 0
    private var retryTimes: Int = 0

    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        mFuture = future
        index = inputData.getInt("file_index", 0)
        localPath = inputData.getString("local_file_path") ?: ""
        mUploadPath = inputData.getString("upload_path") ?: ""
        val localFile = File(localPath)
        if (localFile.exists()) {
            uploadFile(localFile)
        } else {
            mFuture.set(Result.failure())
        }
        return mFuture
    }

    private fun uploadFile(localFile: File) {
        LogUtils.i(TAG, "------开始上传------index:$index uploadUrl = $mUploadPath")
        // The progress lambda posts an UPLOADING event carrying the bytes sent so far and the
        // total size for this local path.
        OssManager.getInstance().uploadAliyun(mUploadPath, localFile, { request, currentSize, totalSize ->
            WecoEventViewModel.getInstance().imageUploadEvent.postValue(ImageUploadEventModel(UpdateState.UPLOADING, localPath = localPath,currentSize = currentSize, totalSize = totalSize))
        }, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                LogUtils.i(TAG, "------上传成功------index:$index")
                LogUtils.i(TAG, "------fileUploadUrl------:" + mUploadPath)
                WecoEventViewModel.getInstance().imageUploadEvent.postValue(ImageUploadEventModel(UpdateState.SUCCESS, localPath = localPath, ossPath = mUploadPath))
                // The keys ossPath and localPath are what a following step in a work chain
                // receives as merged input.
                val outPutInfo = Data.Builder()
                    .putString("ossPath", mUploadPath)
                    .putString("localPath", localPath)
                    .build()
                mFuture.set(Result.success(outPutInfo))
            }

            override fun onFailure(
                request: PutObjectRequest,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                LogUtils.i(TAG, "------上传失败------$index")
                // 请求异常。
                if (retryTimes < RETRY_TIMES) {
                    uploadFile(localFile)
                    retryTimes++
                } else {
                    retryTimes = 0
                    WecoEventViewModel.getInstance().imageUploadEvent.postValue(ImageUploadEventModel(UpdateState.ERROR,localPath = localPath))
                    mFuture.set(Result.failure())
                }

                // The counter is zero here only after the final failure, since the retry branch
                // always leaves it at one or more.
                if (retryTimes == 0) WecoEventViewModel.getInstance().imageUploadEvent.postValue(ImageUploadEventModel(UpdateState.ERROR,localPath = localPath))
                clientExcepion?.printStackTrace()
                LogUtils.d(TAG, "clientExcepion:" + clientExcepion?.message)

                if (retryTimes == 0) WecoEventViewModel.getInstance().imageUploadEvent.postValue(ImageUploadEventModel(UpdateState.ERROR,localPath = localPath))
                serviceException?.printStackTrace()
                LogUtils.d(TAG, "serviceException:" + serviceException?.message)
            }
        })
    }


}
