/*
 * Turns local image and audio paths into WorkManager jobs that upload them to OSS destination
 * paths. The single-image helpers wrap one path in a one-element UploadBaseModel list and pass it
 * to the generic list upload. That upload builds one compress-then-upload chain per image and
 * enqueues all the chains together as one combined continuation. Rich-text uploads add a
 * feed-update step to each chain. Audio files skip compression and go out as a single file-upload
 * request.
 */
package com.fenrivel.android.avatalk.utils.upload

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkManager

import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.world.model.ImageInfoItem
import com.fenrivel.android.avatalk.utils.MD5Utils
import com.fenrivel.android.avatalk.utils.upload.worker.FileUploadWorker
import com.fenrivel.android.avatalk.utils.upload.worker.ImageUploadWorker
import com.fenrivel.android.avatalk.work.CoverImageUploadWorker
import com.fenrivel.android.avatalk.work.ImageCompressWorker
import com.fenrivel.android.avatalk.work.SetUpdateFeedWorker

import java.io.File

class UploadImageManager {
    private object Holder {
        val holder = UploadImageManager()
    }

    val TAG = "UploadImageManager"

    companion object {
        private val instance = Holder.holder
        fun getInstance(): UploadImageManager {
            return instance
        }
    }

    //上传
    fun uploadTribeIcon(path: String?) {
        uploadImage(path ?: "", OssPathManager.OSS_TRIBE_PATH)
    }

    fun uploadTribeHallCover(path: String?, gid: String?) {
        val filePath = path ?: ""
        // gid is inserted into the hall-cover path template with String.format, so each group gets
        // its own destination.
        val uploadPath = String.format(OssPathManager.OSS_TRIBE_HALL_COVER, gid)
        uploadImage(filePath, uploadPath)
    }


    //上传
    fun uploadUserBgBanner(path: String?) {
        uploadImage(path ?: "", OssPathManager.OSS_USER_HOME_PATH)
    }

    //上传
    fun uploadHallCover(path: String?) {
        uploadImage(path ?: "", OssPathManager.OSS_HALL_COVER)
    }

    /**
     * Even an empty path makes a one-element list, so it passes the generic upload's empty-list
     * check and is still queued; a null destination becomes an empty string.
     */
    fun uploadImage(path: String, uploadPath: String?) {
        uploadImage(arrayListOf<UploadBaseModel>(UploadBaseModel(path)), uploadPath?:"")
    }

    /**
     * 上传语音文件
     */
    fun uploadAnchorCenterAudioFile(localPath: String?) {
        // Null or empty paths return at once, and a file that does not exist also queues nothing.
        if (localPath.isNullOrEmpty()) return
        val file = File(localPath)
        if (file.exists()) {
            // The destination is the audio prefix plus the MD5 of the file's content plus ".aac",
            // so recordings with identical content map to the same object name.
            uploadFile(localPath, OssPathManager.OSS_ANCHOR_AUDIO + MD5Utils.getFileMD5(file) + ".aac")
        }
    }

    /**
     * 图集上传通用方法
     */
    fun <M : IUpload> uploadImage(imageList: List<M>?, uploadPath: String) {
        // A null or empty list is only logged; no work is enqueued.
        if (imageList.isNullOrEmpty()) {
            LogUtils.i(TAG, "参数传递错误")
            return
        }
        LogUtils.i(TAG, "开始上传")
        val list = mutableListOf<WorkContinuation>()
        //循环添加工作任务
        imageList.forEach {

            val compressInputData: Data = Data.Builder()
                .putString("local_file_path", it.imagePath)
                .putString("upload_path", uploadPath).build()
            //压缩图片
            val compressWorkRequest = OneTimeWorkRequest.Builder(ImageCompressWorker::class.java)
                .setInputData(compressInputData).build()

            // The upload step's own input holds only oss_path; when the chain runs, WorkManager
            // merges any output data from the compress step into it.
            val imageUploadData = Data.Builder()
                .putString("oss_path", uploadPath).build()
            //上传图片
            val imageUploadWorkRequest = OneTimeWorkRequest.Builder(ImageUploadWorker::class.java)
                .setInputData(imageUploadData)
                .build()
            //添加队列
            val imageContinuation = WorkManager.getInstance(WecoModule.context)
                .beginWith(compressWorkRequest)
                .then(imageUploadWorkRequest)
            list.add(imageContinuation)
        }
        // The per-image chains do not depend on each other, so one image failing does not stop the
        // others.
        WorkContinuation.combine(list).enqueue()
    }

    fun uploadTribeIconImage() {

    }

    /**
     * 文件上传通用方法
     */
    private fun uploadFile(localPath: String, ossPath: String) {
        // There is no compression step here: the worker gets the local path and final destination
        // directly and runs on its own.
        val imageUploadData = Data.Builder()
            .putString("local_file_path", localPath)
            .putString("upload_path", ossPath).build()
        //上传文件
        val imageUploadWorkRequest = OneTimeWorkRequest.Builder(FileUploadWorker::class.java)
            .setInputData(imageUploadData).build()
        WorkManager.getInstance(WecoModule.context).enqueue(imageUploadWorkRequest)
    }
    /**
     *富文本图片上传
     */
    fun uploadRichTextImage(imageList: List<ImageInfoItem>?, uploadPath: String,fid:String) {
        if (imageList.isNullOrEmpty()) {
            LogUtils.i(TAG, "参数传递错误")
            return
        }
        LogUtils.i(TAG, "开始上传")
        val list = mutableListOf<WorkContinuation>()
        imageList.forEach {

            val compressInputData: Data = Data.Builder()
                .putString("local_file_path", it.imagePath)
                .putString("upload_path", uploadPath)
                .putString("_fid", fid).putInt("file_index",it.index)
                .putString("md5",it.md5)
                .build()
            //压缩图片
            val compressWorkRequest = OneTimeWorkRequest.Builder(ImageCompressWorker::class.java)
                .setInputData(compressInputData).build()

            // This one Data object is the fixed input of both the cover upload and the feed
            // update, and each of them also receives its predecessor's output merged in.
            val imageUploadData = Data.Builder().putString("_fid", fid).putInt("file_index",it.index)
                .putString("md5", it.md5).build()

            //上传图片
            val imageUploadWorkRequest = OneTimeWorkRequest.Builder(CoverImageUploadWorker::class.java)
                .setInputData(imageUploadData)
                .build()

            //设置更新动态
            val imageSetUpdateFeedRequest = OneTimeWorkRequest.Builder(SetUpdateFeedWorker::class.java)
                .setInputData(imageUploadData)
                .build()

            // Each image runs compress, then cover upload, then feed update, and each step starts
            // only after the previous one succeeds.
            val imageContinuation = WorkManager.getInstance(WecoModule.context)
                .beginWith(compressWorkRequest)
                .then(imageUploadWorkRequest)
                .then(imageSetUpdateFeedRequest)

            list.add(imageContinuation)
        }
        WorkContinuation.combine(list).enqueue()
    }
}
