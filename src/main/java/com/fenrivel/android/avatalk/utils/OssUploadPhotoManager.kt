/*
 * Batch-uploads a feed's photos, keeping progress in the Room tables and doing the work through
 * WorkManager. Each image is identified by a 1-based index and a local path. Each image gets its
 * own compress-then-upload chain, and all chains feed one result worker keyed by the feed's fid.
 * The feed history and image upload state tables, matched by fid and the current user id, are the
 * shared state: retry resumes from the image rows still stored, and delete clears both tables. The
 * public wrappers run DAO calls on GlobalScope and log exceptions instead of rethrowing them.
 */
package com.fenrivel.android.avatalk.utils

import android.text.TextUtils

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkContinuation
import androidx.work.WorkManager

import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.db.AppDataBase
import com.fenrivel.android.avatalk.db.data.FeedHistory
import com.fenrivel.android.avatalk.db.data.ImageUploadState
import com.fenrivel.android.avatalk.mvvm.album.model.UploadProgressEvent
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.work.ImageCompressWorker
import com.fenrivel.android.avatalk.work.ImageUploadResultWorker
import com.fenrivel.android.avatalk.work.ImageUploadWorker
import com.yalantis.ucrop.model.UploadImageIndex

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * DESC : 图片批量上传管理类
 */
class OssUploadPhotoManager private constructor() {
    companion object {
        val TAG = "OssUploadPhotoManager_Tag"
        /**
         * Every caller shares the single instance built by the private holder object, since the
         * constructor is private.
         */
        val instance: OssUploadPhotoManager = SingletonHolder.holder
    }

    // 文字页面:获取当前用户未发布的记录列表
    suspend fun wordsPageGetUnpublishedList(userId: Int): List<FeedHistory>? {
        // Stays null when userId is not positive or the query throws; the handler only logs, so
        // callers must treat null as "nothing loaded".
        var fetchHistories: List<FeedHistory>? = null
        GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
            loge("Request failure: $throwable")
        }) {
            if (userId > 0) {
                fetchHistories = getFailureToPublishHistory(userId)
                LogUtils.i(TAG, "获取当前用户未发布的记录列表【0】条")
            }
        }.join()
        return fetchHistories
    }

    // 根据fid获取ImageUploadState
    suspend fun getImageByFid(fid: String): ImageUploadState? {
        var image: ImageUploadState? = null
        GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
            loge("Request failure: $throwable")
        }) {
            // Null is returned both when no row matches and when the lookup throws.
            image = getImageBy(fid)
        }.join()
        return image
    }

    //文字页面: 根据fid 删除FeedHistory - ImageUploadState 相关记录
    fun wordsPageDeleteFeedBy(fid: String) {
        GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
            loge("Request failure: $throwable")
        }) {
            if (fid != null) {
                deleteFeedBy(fid)
            }
        }
    }

    //文字页面: 重新发布数据
    fun wordsPageRetryFeedBy(fid: String) {
        GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
            loge("Request failure: $throwable")
        }) {
            // 重试操作
            if (fid != null) {
                // 根据fid 查询未上传完成的图片记录
                val uploadImages = getFailureUploadImages(fid)
                // The content lookup uses the current logged-in uid, so a retry only finds history
                // rows saved for that user.
                val userId = UserInfoManager.getInstance().intUid
                val content = getFailureToPublishHistoryContent(userId, fid)
                // If image rows remain for this fid, their compress and upload chains are rebuilt
                // from those rows. With none left, only the result worker is enqueued, reading the
                // same "upload_fid" key used in uploadImgsinBackground.
                if (uploadImages.isNotEmpty()) {
                    //图片未全部上传完成
                    val uploadImgs = converDaoUploadImages(uploadImages)
                    uploadImgsinBackground(uploadImgs, fid, content)
                } else {
                    //图片全部上传完成，只提交上传结果任务
                    val imageWorkData = Data.Builder().putString("upload_fid", fid).build()
                    val onetimeWorkReq = OneTimeWorkRequest.Builder(ImageUploadResultWorker::class.java)
                            .setInputData(imageWorkData).build()
                    WorkManager.getInstance(WecoModule.context).enqueue(onetimeWorkReq)
                }
            }
        }
    }


    /**
     * 转换成从1开始编号的上传图片列表
     */
    fun converReleaseUploadImages(imageStates: List<String>): ArrayList<UploadImageIndex> {
        val fixedImages = arrayListOf<UploadImageIndex>()
        if (imageStates.isNotEmpty()) {
            var index = 0
            imageStates.forEach {
                // The prefix increment numbers from 1; for example, ["a", "b"] becomes (1, "a")
                // and (2, "b"). An empty list gives an empty result.
                fixedImages.add(UploadImageIndex(++index, it))
            }
        }
        return fixedImages
    }

    private fun converDaoUploadImages(imageStates: List<ImageUploadState>): ArrayList<UploadImageIndex> {
        val fixedImages = arrayListOf<UploadImageIndex>()
        if (imageStates.isNotEmpty()) {
            imageStates.forEach {
                // Rows missing a path or order are dropped. The stored order is reused as the
                // index, so retried images keep their original numbers, such as 2 and 4, rather
                // than being renumbered.
                if (it.path != null && it.order != null) {
                    fixedImages.add(UploadImageIndex(it.order!!.toInt(), it.path!!))
                }
            }
        }
        return fixedImages
    }



    suspend fun getFailureToPublishHistoryContent(userId: Int, fid: String): String? {
        val history = AppDataBase.instance.feedHistoryDao().getUploadContentBy(userId, fid)
        // Returns an empty string when there is no history row or its content is empty, so callers
        // get a non-null value here.
        return if (history != null && !TextUtils.isEmpty(history.content)) {
            history.content
        } else ""
    }

    //获取当前用户图片上传失败的记录列表
    suspend fun getFailureToPublishHistory(userId: Int): List<FeedHistory> {
        // Queries rows for this user with the boolean state argument set to false.
        val feedHistories = AppDataBase.instance.feedHistoryDao().getUploadStateBy(userId, false)
        return feedHistories
    }

    //根据图片fid获取ImageUploadState
    suspend fun getImageBy(fid: String): ImageUploadState? {
        // Runs the same query as getFailureUploadImages and keeps only its first row, or null when
        // nothing matches.
        val images = AppDataBase.instance.imageUploadStateDao().getUploadStateBy(fid, 0)
        return if (images.isNotEmpty()) {
            images[0]
        } else {
            null
        }
    }

    //根据图片fid获取上传失败的图片列表信息
    suspend fun getFailureUploadImages(fid: String): List<ImageUploadState> {
        val images = AppDataBase.instance.imageUploadStateDao().getUploadStateBy(fid, 0)
        return images
    }

    //根据图片fid删除图片上传进度信息相关所有记录 以及删除Feed上传历史信息
    suspend fun deleteFeedBy(fid: String) {
        // Image state rows are matched by fid alone, while history rows are matched by the current
        // uid plus fid.
        AppDataBase.instance.imageUploadStateDao().deleteAll(fid)
        val userId = UserInfoManager.getInstance().intUid
        AppDataBase.instance.feedHistoryDao().deleteAll(userId, fid)
    }

    // 当前端第一次上传或者之前上传时已中断图片未全部上传完成，调用此方法开始上传
    fun uploadImgsinBackground(uploadImgs: ArrayList<UploadImageIndex>?, fid: String, feedContent: String?) {
        // A null or empty list returns early, before any progress event is posted or any work is
        // enqueued.
        if (uploadImgs.isNullOrEmpty()) {
            LogUtils.i(TAG, "参数错误!")
            return
        }
        // The progress event is posted before any work starts and carries the total image count
        // and the first image's path.
        EventBus.getDefault().post(UploadProgressEvent(fid, uploadImgs.size, uploadImgs[0].path, ""))
        LogUtils.i(TAG, "---------------------待上传的记录:($fid)-----------${uploadImgs.size}个图片----------")
        val delayRequestList = arrayListOf<WorkContinuation>()
        uploadImgs.forEach { uploadImageIndex ->
            val inputData: Data = Data.Builder().putString("_fid", fid)
                    .putInt("_imageCount", uploadImgs.size)
                    .putInt("file_index", uploadImageIndex.index)
                    .putString("local_file_path", uploadImageIndex.path)
                    .build()

            // 压缩任务
            val imageCompressWorkRequest = OneTimeWorkRequestBuilder<ImageCompressWorker>()
                    .setInputData(inputData).build()
            // 上传任务
            val feedUploadWorkRequest = OneTimeWorkRequestBuilder<ImageUploadWorker>().build()

            // 待执行的任务
            delayRequestList.add(WorkManager.getInstance(WecoModule.context)
                    .beginWith(imageCompressWorkRequest).then(feedUploadWorkRequest))
        }

        // Upload result reported by fid
        val resultData = Data.Builder().putString("upload_fid", fid).build()
        val resultRequestBuilder = OneTimeWorkRequestBuilder<ImageUploadResultWorker>()
                .setInputData(resultData)
        // combine makes the single result worker wait for every per-image chain. If any chain
        // fails, the result worker does not run.
        WorkContinuation.combine(delayRequestList).then(resultRequestBuilder.build()).enqueue()


    }

    // kotlin写法
    private object SingletonHolder {
        val holder = OssUploadPhotoManager()
    }
}
