/*
 * Runs after an image upload batch to decide whether a feed's images can be attached to it on the
 * server. doWork reads the feed id and, on a global coroutine, looks up the per-image upload rows
 * in the database. Any row in state 0 means the batch is not finished, and a failure progress
 * event is posted. Otherwise the rows in state 1 are mapped to md5 and OSS-name pairs and sent in
 * one updatefeedimages request. A successful response marks the feed's history entry as uploaded
 * for the current user and posts a success event, while a request failure posts a failure event
 * carrying the server message.
 */
package com.fenrivel.android.avatalk.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.db.AppDataBase
import com.fenrivel.android.avatalk.db.data.ImageUploadState
import com.fenrivel.android.avatalk.http.HttpUtils
import com.fenrivel.android.avatalk.http.ResponseListener
import com.fenrivel.android.avatalk.model.BaseModel
import com.fenrivel.android.avatalk.model.UpdateFeedItem
import com.fenrivel.android.avatalk.model.UpdateFeedRequest
import com.fenrivel.android.avatalk.mvvm.album.model.UploadProgressEvent
import com.fenrivel.android.avatalk.mvvm.album.model.UploadState
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ErrorUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ImageUploadResultWorker(context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {

    companion object{
        const val UPLOAD_FID = "upload_fid"
    }

    private val TAG = "OssUploadPhotoManager_Tag"

    /**
     * Returns success as soon as the coroutine is launched, so the WorkManager result says nothing
     * about whether the check or the request worked; a missing fid also ends as success with no
     * event.
     */
    override fun doWork(): Result {
        val fid = inputData.getString(UPLOAD_FID)
        LogUtils.i(TAG, "检查是否全部上传完成-->$fid")
        fid?.let {
            // Exceptions from the database calls are only logged by this handler, so no progress
            // event is posted in that case.
            GlobalScope.launch(CoroutineExceptionHandler { coroutineContext, throwable ->
                "Request failure: $throwable".loge()
            }) {
                if (!isUploadOver(it)) {//没有上传完毕
                    LogUtils.i(TAG, "没有上传完!")
                    val event = UploadProgressEvent(it, UploadState.UPLOAD_FAILURE)
                    EventBus.getDefault().post(event)
                    return@launch
                }
                LogUtils.i(TAG, "全部完成!")
                val uploadSuccessImages = getUploadSuccessImages(it)
                // With no rows in state 1, no request is sent and no event is posted.
                if (uploadSuccessImages.isNotEmpty()) {
                    setFeedImgs(it, uploadSuccessImages)
                }
            }
        }
        return Result.success()
    }

    //更新动态图片
    fun setFeedImgs(fid: String, imageFiles: List<ImageUploadState>) {
        val request = UpdateFeedRequest()
        request.fid = fid
        // The only caller passes a non-empty list, so imgs is non-empty here as well and
        // image_files gets set.
        request.has_image = 1
        val imgs = getUpdateImages(imageFiles)
        if (imgs.isNotEmpty()) {
            request.image_files = imgs
        }
        HttpUtils.post(WecoModule.context, "feed/v1/updatefeedimages", JsonUtils.getJsonParams(request), object :
                ResponseListener {
            override fun onSuccess(url: String, result: String, vararg extra: Any?) {
                val model = JsonUtils.fromJson(result, BaseModel::class.java)
                // When the body parses but is not a success model, neither the history nor any
                // event is touched.
                if (BaseModel.isSuccess(model)) {//图片更新成功
                    LogUtils.i(TAG, "图片更新成功")
                    GlobalScope.launch(CoroutineExceptionHandler { coroutineContext, throwable ->
                        "Request failure: $throwable".loge()
                    }) {
                        //feed发送历史数据处理，将fid对应的历史数据的图片上传状态更新为true
                        updateHistory(fid)
                        val event = UploadProgressEvent(fid, UploadState.UPLOAD_SUCCESS)
                        EventBus.getDefault().post(event)
                    }
                }
            }

            override fun onFailure(url: String, errorCode: String, message: String, result: String, vararg extra: Any?) {
                LogUtils.i(TAG, "图片更新失败：errorCode=$errorCode,error=$message")
                val event = UploadProgressEvent(fid, UploadState.UPLOAD_FAILURE)
                event.uploadErrorInfo = message
                EventBus.getDefault().post(event)
                ErrorUtil.handleError(WecoModule.context, url, errorCode, message)
            }
        })
    }

    /**
     * Produces one item per row, in order; for example, two uploaded rows give a two-item list of
     * (image_md5, oss_name) pairs, and an empty input gives an empty list.
     */
    fun getUpdateImages(imageFiles: List<ImageUploadState>): List<UpdateFeedItem> {
        val imgs = ArrayList<UpdateFeedItem>()
        if (imageFiles.isNotEmpty()) {
            for (file in imageFiles) {//上传成功的数据
                val info = UpdateFeedItem(file.image_md5, file.oss_name)
                imgs.add(info)
            }
        }
        return imgs
    }

    suspend fun isUploadOver(fid: String?): Boolean {
        val imageUploadStateDao = AppDataBase.getInstance().imageUploadStateDao()
        val list = imageUploadStateDao.getUploadStateBy(fid!!, 0)
        // Null and empty results both mean that no image of this feed is still in state 0.
        return (list == null || list.size == 0)
    }

    suspend fun getUploadSuccessImages(fid: String?): List<ImageUploadState> {
        val imageUploadStateDao = AppDataBase.getInstance().imageUploadStateDao()
        // These rows supply the md5 and OSS name values that getUpdateImages turns into request
        // items.
        return imageUploadStateDao.getUploadStateBy(fid!!, 1)
    }

    suspend fun updateHistory(fid: String?) {
        val historyDao = AppDataBase.getInstance().feedHistoryDao()
        val uid = UserInfoManager.getInstance().intUid
        // Sets the upload state to true for the history entry matching the current uid and this
        // fid.
        historyDao.updateUploadState(uid, fid!!, true)
    }

}
