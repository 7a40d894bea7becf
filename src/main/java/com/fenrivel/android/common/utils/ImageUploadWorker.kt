/*
 * Uploads one image to OSS as a WorkManager job and reports the outcome through a settable future
 * that stays pending until the OSS callback fires. startWork reads the file paths, the OSS prefix
 * and the record keys from the input data, picks the compressed file if it exists, and hands it to
 * uploadImg. On success the callback posts an event, launches a coroutine that marks the database
 * record, and may delete a screenshot file. On failure it re-enters uploadImg, sharing the same
 * future and retry counter, until that counter reaches its limit.
 */
package com.fenrivel.android.common.utils

import android.content.Context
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
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.MD5Utils
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.common.db.AppDataBase
import com.fenrivel.android.model_library.model.file.ImageUploadEventModel
import com.fenrivel.android.model_library.model.file.UpdateState
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ImageUploadWorker(
    context: Context,
    workerParams: WorkerParameters

) : ListenableWorker(context, workerParams) {

    /**
     * Created anew in each startWork call; the work framework waits on it, so each exit path sets
     * it.
     */
    lateinit var mFuture: SettableFuture<Result>
    private var fid: String? = null
    private var imageCount = 0
    private var index = 0
    private val TAG = "OssUploadPhotoManager_Tag"
    private var ossPath: String? = null
    /**
     * Counts failed attempts for this worker and is set back to zero when failure is finally
     * reported.
     */
    private var retryTimes: Int = 0

    companion object {
        /**
         * Failures are uploaded again while the counter is below this limit.
         */
        private const val RETRY_TIMES = 3
    }

    override fun startWork(): ListenableFuture<Result> {
        mFuture = SettableFuture.create<Result>()
        fid = inputData.getString("_fid")
        imageCount = inputData.getInt("_imageCount", 0)
        index = inputData.getInt("file_index", 0)
        val filePath = inputData.getString("local_file_path")
        val newPath = inputData.getString("compress_file_path")
        ossPath = inputData.getString("oss_path")
        // File(String) throws on null, so the work fails with an exception if local_file_path or
        // compress_file_path is missing from the input data.
        val sourceFile = File(filePath)
        val destFile = File(newPath)
        // Prefer the compressed file, fall back to the original one
        if (destFile.exists()) {
            uploadImg(destFile, sourceFile)
        } else {
            if (sourceFile.exists()) {
                uploadImg(sourceFile, sourceFile)
            } else {
                mFuture.set(Result.failure())
            }
        }
        return mFuture
    }

    private fun uploadImg(destFile: File?, sourceFile: File?) {
        if (destFile == null || !destFile.exists()) {
            mFuture.set(Result.failure())
            return
        }
        // Takes the text after the last dot, so a name with no dot yields the whole name; for
        // example, photo.png gives png, which the pattern string contains at index 1 and keeps,
        // while photo.webp is not found (-1) and becomes jpg.
        val suffix = destFile.name.substring(destFile.name.lastIndexOf(".") + 1)
        // Unknown extensions are uploaded as jpg
        val suffixs = if ("(png|jpg|gif|JPEG|PNG)".indexOf(suffix) <= 0) {
            "jpg"
        } else suffix
        // The hash comes from the source file even when the compressed copy is uploaded, so the
        // object key depends on the original image's content.
        val fileMD5 = MD5Utils.getFileMD5(sourceFile)
        // For example, prefix img/, uid 42 and hash abc give the key img/42_abc.jpg.
        val fileUploadUrl =
            ossPath + userInfoManager().getUid() + "_" + fileMD5 + "." + suffixs

        LogUtils.i(TAG, "------开始上传------index:$index")
        // If getInstance() returns null, no upload starts and the returned future is never set.
        OssManager.getInstance()?.uploadAliyun(fileUploadUrl, destFile,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    LogUtils.i(TAG, "------上传成功------index:$index")
                    LogUtils.i(TAG, "------fileUploadUrl------:$fileUploadUrl")
                    if (fileMD5 != null) {
                        // The record update runs in GlobalScope and is not awaited, so success can
                        // be reported before the row is written; the handler only logs exceptions.
                        GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
                            "Request failure: $throwable".loge()
                        }) {
                            updateImagsuspendeState(fileMD5, fileUploadUrl)
                        }
                    }
                    EventViewModel.getInstance()
                        .imageUploadEvent.postValue(
                            ImageUploadEventModel(
                                UpdateState.SUCCESS,
                                destFile.absolutePath,
                                fileUploadUrl
                            )
                            )

                    // Only the screenshot file under the app's package path is removed after
                    // upload; every other image stays on disk.
                    if (destFile.absolutePath.endsWith("com.fenrivel.android.avatalk/screenShot.jpg")) {
                        LogUtils.d("delete Meetu jpg")
                        if (destFile.exists())
                            destFile.delete()
                    }
                    mFuture.set(Result.success())
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {

                    LogUtils.i(TAG, "------上传失败------$index")
                    // The retry reuses the same files, future and counter, and the failure details
                    // below are logged on every attempt.
                    if (retryTimes < RETRY_TIMES) {
                        uploadImg(destFile, sourceFile)
                        retryTimes++
                    } else {
                        retryTimes = 0
                        mFuture.set(Result.failure())
                    }
                    clientExcepion?.printStackTrace()
                    LogUtils.d("clientExcepion:${clientExcepion?.message}")
                    serviceException?.printStackTrace()
                    LogUtils.d("serviceException:${serviceException?.message}")
                }
            })
    }

    /**
     * Marks this image's record (fid and its index) as state 1 with its hash and upload key.
     * Nothing happens when fid is null.
     */
    suspend fun updateImagsuspendeState(fileMd5: String, ossName: String) {
        val dao = AppDataBase.getInstance().imageUploadStateDao()
        fid?.let {
            dao.updateUploadState(it, index, 1, fileMd5, ossName)
        }
    }
}
