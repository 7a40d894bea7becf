/*
 * Runs after a feed's image uploads to check the local upload state table and report the uploaded
 * images to the server. doWork returns success at once and does the checking in a GlobalScope
 * coroutine, so callers learn the outcome only through UploadProgressEvent posts on EventBus. When
 * no image of the feed remains in state 0, the rows in state 1 become UpdateFeedItem entries
 * posted to feed/v1/updatefeedimages. A success response posts UPLOAD_SUCCESS, and a failed
 * request posts UPLOAD_FAILURE with the error text.
 */
package com.fenrivel.android.common.work

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.androidnetworking.http.HttpUtils
import com.androidnetworking.http.ResponseListener
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.db.AppDataBase
import com.fenrivel.android.common.db.data.ImageUploadStateData
import com.fenrivel.android.common.utils.ErrorUtil
import com.fenrivel.android.model_library.model.UpdateFeedItem
import com.fenrivel.android.model_library.model.UpdateFeedRequest
import com.fenrivel.android.model_library.model.album.UploadProgressEvent
import com.fenrivel.android.model_library.model.album.UploadState
import com.fenrivel.android.model_library.model.login.BaseModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class ImageUploadResultWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val TAG = "OssUploadPhotoManager_Tag"

    override fun doWork(): Result {
        val fid = inputData.getString(UPLOAD_FID)
        LogUtils.i(TAG, "检查是否全部上传完成-->$fid")
        // A missing fid does nothing and still reports success.
        if (fid != null) {
            val handler = CoroutineExceptionHandler { _, exception ->
                "Request failure: $exception".loge()
            }
            // The coroutine outlives doWork, whose Result is returned before the check finishes;
            // exceptions inside it are only logged by the handler.
            GlobalScope.launch(handler) {
                val isUploadOver = isUploadOver(fid)
                // Images still pending mean the server is never called and a failure event is
                // posted instead.
                if (!isUploadOver) {
                    LogUtils.i(TAG, "没有上传完!")
                    EventBus.getDefault().post(UploadProgressEvent(fid, UploadState.UPLOAD_FAILURE))
                    return@launch
                }
                LogUtils.i(TAG, "全部完成!")
                val uploadSuccessImages = getUploadSuccessImages(fid)
                // With no rows in state 1, no request is sent and no event is posted.
                if (uploadSuccessImages.isNotEmpty()) {
                    setFeedImgs(fid, uploadSuccessImages)
                }
            }
        }
        return Result.success()
    }

    suspend fun updateHistory(fid: String?) {
    }

    // Upload is over when no image of the feed is left in state 0
    suspend fun isUploadOver(fid: String?): Boolean {
        val imageUploadStateDao = AppDataBase.getInstance().imageUploadStateDao()
        // The non-null assertion throws if fid is null; doWork only calls this with a non-null
        // fid. A feed whose rows are all in states other than 0 gives an empty result and counts
        // as over.
        val uploadStateBy = imageUploadStateDao.getUploadStateBy(fid!!, 0)
        if (uploadStateBy.isNullOrEmpty()) {
            return true
        }
        return false
    }


    suspend fun getUploadSuccessImages(fid: String?): List<ImageUploadStateData> {
        val imageUploadStateDao = AppDataBase.getInstance().imageUploadStateDao()
        val uploadStateBy = imageUploadStateDao.getUploadStateBy(fid!!, 1)
        return uploadStateBy
    }


    fun setFeedImgs(fid: String, imageFiles: List<ImageUploadStateData>) {
        val updateFeedRequest = UpdateFeedRequest()
        updateFeedRequest.fid = fid
        // has_image is always 1. image_files stays unset only for an empty list, which doWork
        // never passes here.
        updateFeedRequest.has_image = 1
        val updateImages = getUpdateImages(imageFiles)
        if (updateImages.isNotEmpty()) {
            updateFeedRequest.image_files = updateImages
        }
        val context = BaseApp.context
        HttpUtils.post(
            context,
            "feed/v1/updatefeedimages",
            JsonUtils.getJsonParams(updateFeedRequest),
            object : ResponseListener {
                override fun onSuccess(url: String?, result: String?, vararg extra: Any?) {
                    val data = JsonUtils.fromJson(result, BaseModel::class.java) as BaseModel
                    // A response that parses but is not a success posts no event at all.
                    if (BaseModel.isSuccess(data)) {
                        LogUtils.i(TAG, "图片更新成功")
                        val handler = CoroutineExceptionHandler { _, exception ->
                            "Request failure: $exception".loge()
                        }
                        // The success event is posted from a new coroutine after updateHistory
                        // returns.
                        GlobalScope.launch(handler) {
                            updateHistory(fid)
                            val progressEvent = UploadProgressEvent(fid, UploadState.UPLOAD_SUCCESS)
                            EventBus.getDefault().post(progressEvent)
                        }
                    }
                }

                override fun onFailure(
					url: String?,
					errorCode: String?,
					error: String?,
					result: String?,
					vararg extra: Any?
				) {
                    LogUtils.i(TAG, "图片更新失败：errorCode=$errorCode,error=$error")
                    val progressEvent = UploadProgressEvent(fid, UploadState.UPLOAD_FAILURE)
                    // The failure event carries the error text, and ErrorUtil handles the error
                    // only after the event is posted.
                    progressEvent.uploadErrorInfo = error
                    EventBus.getDefault().post(progressEvent)
                    ErrorUtil.handleError(context, url, errorCode, error)
                }
            }
        )
    }

    fun getUpdateImages(imageFiles: List<ImageUploadStateData>): List<UpdateFeedItem> {
        val updateImages = mutableListOf<UpdateFeedItem>()
        if (imageFiles.isNotEmpty()) {
            for (imageFile in imageFiles) {
                // Each row yields one item built from its image_md5 and oss_name, in list order;
                // for example, three rows give three items.
                updateImages.add(UpdateFeedItem(imageFile.image_md5, imageFile.oss_name))
            }
        }
        return updateImages
    }

    companion object {
        /**
         * Input data key under which doWork expects the feed id.
         */
        const val UPLOAD_FID = "upload_fid"
    }
}
