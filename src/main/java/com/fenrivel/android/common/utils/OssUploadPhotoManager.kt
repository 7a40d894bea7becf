/*
 * Turns local image lists into indexed entries and queues their background upload. For each image
 * it queues a WorkManager chain that runs a compress job and then an upload job. All chains are
 * then joined into one ImageUploadResultWorker job for the feed id. Before anything is queued, an
 * UploadProgressEvent is posted on the default EventBus. The class also reads image upload state
 * rows with state 0 for a feed id, and one shared instance is held in a nested object.
 */
package com.fenrivel.android.common.utils

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkManager

import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.db.AppDataBase
import com.fenrivel.android.common.db.data.ImageUploadStateData
import com.fenrivel.android.common.work.ImageCompressWorker
import com.fenrivel.android.common.work.ImageUploadResultWorker
import com.fenrivel.android.model_library.model.album.UploadProgressEvent
import com.yalantis.ucrop.model.UploadImageIndex

import org.greenrobot.eventbus.EventBus

class OssUploadPhotoManager {

    companion object {
        val TAG = "OssUploadPhotoManager_Tag"
        val instance = SingletonHolder.holder;
    }

    private object SingletonHolder {
        val holder = OssUploadPhotoManager();
    }

    /**
     * 转换发布的上传后的数据格式
     */
    fun converReleaseUploadImages(imageStates: List<String>): ArrayList<UploadImageIndex> {
        val uploadImgs = arrayListOf<UploadImageIndex>()
        // Indexes are 1-based because the counter is incremented before the add, so ["a","b"]
        // becomes (1,"a") and (2,"b").
        imageStates.apply {
            var i = 0
            forEach {
                i++
                uploadImgs.add(UploadImageIndex(i, it))
            }
        }
        return uploadImgs
    }

    /**
     * 转换数据库的所需格式
     */
    private fun converDaoUploadImages(imageStates: List<ImageUploadStateData?>): ArrayList<UploadImageIndex> {
        val uploadImgs = arrayListOf<UploadImageIndex>()
        if (imageStates.isNotEmpty()) {
            imageStates.forEach {
                val path = it?.path
                val index = it?.order
                // Rows that are null or lack a path or order are dropped, so the result can be
                // shorter than the input; the remaining rows keep the list's order.
                if (index != null && path != null) {
                    uploadImgs.add(UploadImageIndex(index, path))
                }
            }
        }
        return uploadImgs
    }

    /**
     * 获取第一张上传失败的图片
     */
    suspend fun getImageBy(
        fid: String?
    ): ImageUploadStateData? {
        var uploadImageData: ImageUploadStateData? = null
        val db = AppDataBase.getInstance().imageUploadStateDao()
        // If no rows match, the method returns null; otherwise it returns whichever row the DAO
        // lists first.
        val imageStates = db.getUploadStateBy(fid, 0)
        if (imageStates.isNotEmpty()) {
            uploadImageData = imageStates[0]
        }
        return uploadImageData
    }


    //获取上传失败的图片
    suspend fun getFailureUploadImages(fid: String?): List<ImageUploadStateData> {
        return AppDataBase.getInstance().imageUploadStateDao()
            .getUploadStateBy(fid, 0)
    }


    /**
     * 上传图片
     * @param uploadImgs (本地图片路径)
     */
    fun uploadImgsinBackground(
        uploadImgs: ArrayList<UploadImageIndex>?,
        fid: String,
        feedContent: String?
    ) {

        // A null or empty list is logged and returns early, so no progress event is posted and no
        // work is queued.
        if (uploadImgs == null || uploadImgs.size == 0) {
            LogUtils.i(TAG, "参数错误!")
            return
        }

        // The event carries the feed id, the total image count, the first image's path and an
        // empty string.
        val uploadData =
            UploadProgressEvent(fid, uploadImgs.size, uploadImgs[0].path, "");

        EventBus.getDefault().post(uploadData)

        LogUtils.i(TAG, "---------------------待上传的记录:(${fid})-----------${uploadImgs.size}个图片----------")


        val list = mutableListOf<WorkContinuation>()
        uploadImgs.forEach {

            // Every image's compress job gets the same fid and count, plus its own index and local
            // path.
            val builder = Data.Builder()
                .putString("_fid", fid)
                .putInt("_imageCount", uploadImgs.size)
                .putInt("file_index", it.index)
                .putString("local_file_path", it.path)
                .build()

            val imageCompressWork = OneTimeWorkRequest.Builder(ImageCompressWorker::class.java)
                .setInputData(builder)
                .build()

            // The upload job has no input of its own, so under WorkManager it receives only the
            // compress job's output.
            val imageUploadWork = OneTimeWorkRequest.Builder(ImageUploadWorker::class.java).build()

            val build = WorkManager.getInstance(BaseApp.context)
                .beginWith(imageCompressWork)
                .then(imageUploadWork)
            // Continuations collected here are not submitted on their own; they only run through
            // the combined enqueue below.
            list.add(build)
        }

        val feedResultBuilder = Data.Builder()
            .putString("upload_fid", fid)
            .build()
        val imageResultWork = OneTimeWorkRequest.Builder(ImageUploadResultWorker::class.java)
            .setInputData(feedResultBuilder)
        // The result job starts only after every compress/upload chain ends, and WorkManager marks
        // it failed if any chain fails. Its input is upload_fid merged with the chains' outputs.
        WorkContinuation.combine(list)
            .then(imageResultWork.build())
            .enqueue()
    }
}
