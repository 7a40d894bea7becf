/*
 * Queues image and audio uploads with WorkManager. Each image entry point picks a remote path from
 * OssPathManager and passes it to the generic uploadImage. That method builds one
 * compress-then-upload chain per image and runs all chains together with no follow-up job.
 * Rich-text images follow the same pattern but use CoverImageUploadWorker and also pass fid, index
 * and md5. Audio files skip compression and are sent as a single FileUploadWorker job named by the
 * file's MD5.
 */
package com.fenrivel.android.common.utils

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkManager

import com.androidnetworking.http.CoverImageUploadWorker
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.model.ImageInfoItem
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.MD5Utils
import com.fenrivel.android.common.work.FileUploadWorker
import com.fenrivel.android.common.work.ImageCompressWorker

import java.io.File

class UploadImageManager {
    val TAG = "UploadImageManager"

    companion object {
        val instance = Holder.holder
    }

    private object Holder {
        val holder = UploadImageManager()
    }


    /**
     * 上传部落icon
     */
    fun uploadTribeIcon(path: String?) {
        // A null path becomes "", and the list still holds one entry, so a job is queued for it
        // anyway.
        uploadImage(path ?: "", OssPathManager.OSS_TRIBE_PATH)
    }

    /**
     * 上传部落厅封面
     */
    fun uploadTribeHallCover(path: String?, gid: String?) {
        // The gid is put into the hall cover path template before the upload.
        val tribePath = OssPathManager.OSS_TRIBE_HALL_COVER.format(gid)
        uploadImage(path ?: "", tribePath)
    }

    /**
     * 上传个人页背景
     */
    fun uploadUserBgBanner(path: String?) {
        uploadImage(path ?: "", OssPathManager.OSS_USER_HOME_PATH)
    }

    /**
     * 上传房间封面
     */
    fun uploadHallCover(path: String?) {
        uploadImage(path ?: "", OssPathManager.OSS_HALL_COVER)
    }

    fun uploadTribeIconImage() {

    }


    fun uploadImage(path: String, uploadPath: String?) {
        // The single path is wrapped in a one-element list, and a null uploadPath is passed on as
        // "".
        uploadImage(arrayListOf(UploadBaseModel(path)), uploadPath ?: "")
    }

    /**
     * 音频文件上传
     */

    fun uploadAnchorCenterAudioFile(localPath: String?) {

        // Null or empty paths return with no work queued, and a path to a missing file is skipped
        // without any log.
        if (localPath.isNullOrEmpty()) {
            return
        }

        val audioFile = File(localPath)
        if (audioFile.exists()) {
            // The remote name is the audio prefix, then the file's MD5, then ".aac", so files with
            // the same content get the same remote name.
            val uploadPath = OssPathManager.OSS_ANCHOR_AUDIO + MD5Utils.getFileMD5(audioFile) +".aac"
            uploadFile(localPath, uploadPath)
        }
    }


    /**
     * Any IUpload type can be passed, since only getImagePath is read from each item.
     */
    fun <M : IUpload> uploadImage(imageList: List<M>?, uploadPath: String) {
        if (imageList.isNullOrEmpty()) {
            LogUtils.i(TAG, "参数传递错误")
            return
        }

        LogUtils.i(TAG, "开始上传")

        val list = mutableListOf<WorkContinuation>()

        imageList.forEach {
            // The compress job gets the local path and upload_path. The upload job's own oss_path
            // input is merged by WorkManager with the compress job's output.
            val data =
                Data.Builder().putString("local_file_path", it.getImagePath()).putString(
                    "upload_path",
                    uploadPath
                ).build()
            val imageCompressWork = OneTimeWorkRequest.Builder(ImageCompressWorker::class.java)
                .setInputData(data)
                .build()

            val uploadData = Data.Builder().putString("oss_path", uploadPath).build()

            val imageUploadWork = OneTimeWorkRequest.Builder(ImageUploadWorker::class.java)
                .setInputData(uploadData)
                .build()

            val build = WorkManager.getInstance(BaseApp.context)
                .beginWith(imageCompressWork)
                .then(imageUploadWork)
            list.add(build)
        }

        // Chains run independently of one another, and nothing is submitted until this enqueue.
        WorkContinuation.combine(list).enqueue()
    }

    private fun uploadFile(localPath: String, ossPath: String) {
        val data =
            Data.Builder()
                .putString("local_file_path", localPath)
                .putString("upload_path", ossPath).build()
        val fileUploadWork = OneTimeWorkRequest.Builder(FileUploadWorker::class.java).setInputData(data).build()
        // This is a single job with no compress step and no dependent job.
        WorkManager.getInstance(BaseApp.context).enqueue(fileUploadWork)
    }

    /**
     * 富文本上传
     * @param imageList (本地图片路径)
     */
    fun uploadRichTextImage(imageList: List<ImageInfoItem>?, uploadPath: String, fid: String) {
        if (imageList.isNullOrEmpty()) {
            LogUtils.i(TAG, "参数传递错误")
            return
        }

        LogUtils.i(TAG, "开始上传")

        val list = mutableListOf<WorkContinuation>()

        imageList.forEach {
            // Index and md5 go to both jobs, so the upload worker can tell which image of the feed
            // it handled even after compression.
            val data =
                Data.Builder().putString("local_file_path", it.imagePath).putString(
                    "upload_path",
                    uploadPath
                )
                    .putString("_fid", fid)
                    .putInt("file_index", it.index)
                    .putString("md5", it.md5)
                    .build()
            val imageCompressWork = OneTimeWorkRequest.Builder(ImageCompressWorker::class.java)
                .setInputData(data)
                .build()

            val  uploadData =
                Data.Builder()
                    .putString("_fid", fid)
                    .putInt("file_index", it.index)
                    .putString("md5", it.md5)
                    .build()

            val imageUploadWork = OneTimeWorkRequest.Builder(CoverImageUploadWorker::class.java)
                .setInputData(uploadData)
                .build()
            val build = WorkManager.getInstance(BaseApp.context)
                .beginWith(imageCompressWork)
                .then(imageUploadWork)
            list.add(build)
        }

        // Unlike the feed photo flow, no result job is chained after the combined uploads.
        WorkContinuation.combine(list).enqueue()
    }
}
