/*
 * Uploads one local file to OSS at the path given in the input data and reports its progress,
 * success or failure through EventViewModel's imageUploadEvent. startWork reads file_index,
 * local_file_path and upload_path into fields, fails at once if the file is missing, and otherwise
 * calls uploadFile. The OSS callbacks in uploadFile complete mFuture: on success the output Data
 * carries ossPath and localPath; on failure uploadFile calls itself again until retryTimes reaches
 * RETRY_TIMES, and then the work fails.
 */
package com.fenrivel.android.common.work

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
import com.androidnetworking.http.OssManager
import com.google.common.util.concurrent.ListenableFuture
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.model_library.model.file.ImageUploadEventModel
import com.fenrivel.android.model_library.model.file.UpdateState

import java.io.File

class FileUploadWorker(context: Context, workerParams: WorkerParameters) :
    ListenableWorker(context, workerParams) {
    lateinit var mFuture: SettableFuture<Result>
    /**
     * Taken from file_index in the input data and used only in log lines.
     */
    private var index = 0
    val TAG = "FileUploadWorker"

    /**
     * Retries allowed after a failed attempt; with 3, the worker makes at most four upload
     * attempts before giving up.
     */
    private val RETRY_TIMES = 3
    /**
     * Counts the retries made so far; it is shared across the recursive uploadFile calls and reset
     * to 0 when the worker gives up.
     */
    private var retryTimes = 0

    private var localPath = ""
    private var mUploadPath = ""
    override fun startWork(): ListenableFuture<Result> {
        mFuture = SettableFuture.create()
        index = inputData.getInt("file_index", 0)
        // A missing key becomes "", and File("").exists() is false, so an absent path ends in the
        // failure branch below.
        localPath = inputData.getString("local_file_path") ?: ""
        mUploadPath = inputData.getString("upload_path") ?: ""

        val localFile = File(localPath)
        if (localFile.exists()){
            uploadFile(localFile)
        }else{
            // No upload is started in this case, so the future has to be failed here or the work
            // would never finish.
            mFuture.set(Result.failure())
        }
        return mFuture
    }

    private fun uploadFile(localFile: File?) {
        LogUtils.i(TAG, "------开始上传------index:" + index + " uploadUrl = " + mUploadPath)
        if (localFile != null && OssManager.getInstance() != null) {
            // The progress lambda posts an UPLOADING event for localPath with the current and
            // total sizes reported by the upload.
            OssManager.getInstance()!!.uploadAliyun(mUploadPath, localFile, { putObjectRequest, currentSize, totalSize ->
                    EventViewModel.getInstance().imageUploadEvent
                        .postValue(
                            ImageUploadEventModel(UpdateState.UPLOADING, localPath, currentSize = currentSize, totalSize = totalSize)
                        )
            }, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(putObjectRequest: PutObjectRequest, putObjectResult: PutObjectResult) {
                    LogUtils.i(TAG, "------上传成功------index:$index")
                    LogUtils.i(TAG, "------fileUploadUrl------:$mUploadPath")
                    EventViewModel.getInstance().imageUploadEvent
                        .postValue(ImageUploadEventModel(UpdateState.SUCCESS, localPath, ossPath = mUploadPath))
                    // Output for dependent work: the remote path under ossPath and the local path
                    // under localPath.
                    val data = Data.Builder().putString("ossPath", mUploadPath).putString("localPath", localPath).build()
                    mFuture.set(Result.success(data))
                }

                override fun onFailure(
                    putObjectRequest: PutObjectRequest,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    LogUtils.i(TAG, "------上传失败------$index")
                    // Each retry sends the same file again and leaves the future pending. The
                    // counter runs 0 -> 1 -> 2 -> 3 across three failures, and the fourth failure
                    // reaches the else branch.
                    if (retryTimes < RETRY_TIMES) {
                        uploadFile(localFile)
                        retryTimes++
                    } else {
                        // Resetting the counter here makes the retryTimes == 0 checks below also
                        // true on this final failure.
                        retryTimes = 0
                        EventViewModel.getInstance().imageUploadEvent
                            .postValue(ImageUploadEventModel(UpdateState.ERROR, localPath))
                        mFuture.set(Result.failure())
                    }
                    if (retryTimes == 0) EventViewModel.getInstance().imageUploadEvent
                        .postValue(ImageUploadEventModel(UpdateState.ERROR, localPath))
                    clientExcepion?.printStackTrace()
                    LogUtils.d(TAG, "clientExcepion:" + clientExcepion?.message)

                    if (retryTimes == 0) EventViewModel.getInstance().imageUploadEvent
                        .postValue(ImageUploadEventModel(UpdateState.ERROR, localPath))
                    serviceException?.printStackTrace()
                    LogUtils.d(TAG, "serviceException:" + serviceException?.message)
                }
            })
        }
    }

}
