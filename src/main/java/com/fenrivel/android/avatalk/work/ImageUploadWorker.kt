/*
 * Uploads one image to the object store for a WorkManager job and reports the outcome through a
 * SettableFuture that startWork returns right away. startWork reads the input data, picks the
 * compressed file if it exists and otherwise the original, and hands it to uploadImg. On success
 * the upload callback marks the database row for this fid and index as uploaded in a background
 * coroutine, posts an UploadProgressEvent, may delete the compressed file, and completes the
 * future. On failure it reruns uploadImg until the retry counter reaches its limit.
 */
package com.fenrivel.android.avatalk.work

import android.content.Context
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
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.db.AppDataBase
import com.fenrivel.android.avatalk.mvvm.album.model.UploadProgressEvent
import com.fenrivel.android.avatalk.utils.MD5Utils
import com.fenrivel.android.avatalk.utils.OssManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File

class ImageUploadWorker(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {
    private val TAG = "OssUploadPhotoManager_Tag"
    /**
     * Created anew in startWork and completed from the upload callbacks, so the worker's result
     * arrives asynchronously.
     */
    lateinit var mFuture: SettableFuture<Result>
    private var imageCount: Int = 0
    private var index: Int = 0
    private var fid: String?=null
    /**
     * Counts the failed attempts retried so far; it is shared by the repeated uploadImg calls and
     * reset to 0 when the worker gives up.
     */
    private var retryTimes: Int = 0

    companion object {
        private const val RETRY_TIMES: Int = 3
    }

    override fun startWork(): ListenableFuture<Result> {
        mFuture = SettableFuture.create()
        //上传到阿里云
        fid = inputData.getString("_fid")
        imageCount = inputData.getInt("_imageCount", 0)
        index = inputData.getInt("file_index", 0)
        val localpath = inputData.getString("local_file_path")
        val compressPath = inputData.getString("compress_file_path")
        val localFile = File(localpath)
        val compreFile = File(compressPath)
        // The compressed file is uploaded when present, but the original is still passed so that
        // the object name comes from the original's MD5.
        if (compreFile.exists()) {
            uploadImg(compreFile, localFile)
        } else if (localFile.exists()) {
            uploadImg(localFile, localFile)
        } else {
            // Neither file exists, so the work fails without any upload.
            mFuture.set(Result.failure())
        }
        return mFuture
    }

    private fun uploadImg(compressFile: File?, localFile: File?) {

        if (compressFile != null && compressFile.exists()) {
            val fileName = compressFile.name
            //图片格式
            var imageFormat = fileName.substring(fileName.lastIndexOf(".") + 1)
            val pattern = "(png|jpg|gif|JPEG|PNG)"
            // Any extension not found inside the pattern string after its first character falls
            // back to jpg, e.g. 'a.webp' gives indexOf -1 and so 'jpg', while 'a.png' gives 1 and
            // keeps 'png'.
            if (pattern.indexOf(imageFormat) <= 0) {
                imageFormat = "jpg"
            }
            //拼装ossName
            val fileMD5 = MD5Utils.getFileMD5(localFile)
            // Example: an original whose MD5 is abc and a png compressed file give
            // userfiles/abc.png, so identical originals map to the same object name.
            val ossName = "userfiles/" + fileMD5 + "." + imageFormat
            LogUtils.i(TAG, "------开始上传------index:$index")
            OssManager.getInstance().uploadAliyun(ossName, compressFile, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    LogUtils.i(TAG, "------上传成功------index:$index")
                    LogUtils.i(TAG, "------fileUploadUrl------:$ossName")
                    GlideUtil.loadBigImage(BaseApp.context, ossName)
                    //修改数据库数据
                    if (fileMD5 != null) {
                        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> "Request failure: $throwable".loge() }
                        // The database update runs in a GlobalScope coroutine that is not awaited,
                        // so the future below can be set before the row is updated; errors there
                        // are only logged.
                        GlobalScope.launch(exceptionHandler) {
                            updateImagsuspendeState(fileMD5, ossName)
                        }
                    }
                    //发EvenBus
                    val album = UploadProgressEvent(fid, index)
                    EventBus.getDefault().post(album)
                    //删除压缩文件
                    val filePath = compressFile.absolutePath
                    // Only a compressed file whose path ends with this screenshot name is deleted;
                    // other compressed files are kept.
                    if (filePath.endsWith("com.fenrivel.android.avatalk/screenShot.jpg")) {
                        LogUtils.d("delete Meetu jpg")
                        if (compressFile != null && compressFile.exists()) {
                            compressFile.delete()
                        }
                    }
                    mFuture.set(Result.success())
                }

                override fun onFailure(request: PutObjectRequest, clientExcepion: ClientException?, serviceException: ServiceException?) {
                    LogUtils.i(TAG, "------上传失败------$index")
                    // With RETRY_TIMES at 3 the counter goes 0, 1, 2 on successive failures,
                    // giving three retries and four attempts in all before failure is reported.
                    if (retryTimes < RETRY_TIMES) {
                        uploadImg(compressFile, localFile)
                        retryTimes++
                    } else {
                        retryTimes = 0
                        mFuture.set(Result.failure())
                    }
                    // 请求异常。
                    // 本地异常，如网络异常等。
                    clientExcepion?.printStackTrace()
                    LogUtils.d("clientExcepion:" + clientExcepion?.message)
                    // 服务异常。
                    serviceException?.printStackTrace()
                    LogUtils.d("serviceException:" + serviceException?.message)
                }
            })
        } else {
            mFuture.set(Result.failure())
        }
    }

    /**
     * Marks the row for the current fid and index with state 1 and stores the MD5 and object name;
     * does nothing when fid is null.
     */
    suspend fun updateImagsuspendeState(fileMd5: String, ossName: String) {
        val imageUploadStateDao = AppDataBase.getInstance().imageUploadStateDao()
        fid?.let {
            imageUploadStateDao.updateUploadState(it, index, 1, fileMd5, ossName)
        }
    }
}
