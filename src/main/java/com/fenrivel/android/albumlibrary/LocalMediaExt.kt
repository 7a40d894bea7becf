package com.fenrivel.android.albumlibrary

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.model.LocalMediaLoader
import java.io.File
import java.util.Collections
import java.util.WeakHashMap

// What the album's fork of PictureSelector adds to LocalMedia and LocalMediaLoader, and the served
// PictureSelector (v2.7.3) lacks.

private val uCropFlags: MutableMap<LocalMedia, Boolean> = Collections.synchronizedMap(WeakHashMap())

/** Whether the picture is to be cropped when it is shown (set on picking, cleared on unpicking). */
val LocalMedia.isUCrop: Boolean
    get() = uCropFlags[this] == true

fun LocalMedia.setUCrop(uCrop: Boolean) {
    uCropFlags[this] = uCrop
}

/**
 * Reads the device's pictures (or videos, as the loader's selection config says) at once, newest
 * first: the first folder holds them all, the others one media-store bucket each. Call it off the
 * main thread.
 */
fun LocalMediaLoader.loadAllMedia(): List<LocalMediaFolder> {
    val context = loaderField("mContext") as Context
    val config = loaderField("config") as PictureSelectionConfig
    val uri = MediaStore.Files.getContentUri("external")
    val mediaType = when (config.chooseMode) {
        PictureMimeType.ofVideo() -> "= ${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"
        PictureMimeType.ofAll() -> "IN (${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}, ${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})"
        else -> "= ${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}"
    }
    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.WIDTH,
        MediaStore.MediaColumns.HEIGHT,
        MediaStore.MediaColumns.DURATION,
        MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.BUCKET_ID,
        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
    )
    val all = mutableListOf<LocalMedia>()
    val buckets = linkedMapOf<Long, LocalMediaFolder>()
    context.contentResolver.query(
        uri, projection, "${MediaStore.Files.FileColumns.MEDIA_TYPE} $mediaType AND ${MediaStore.MediaColumns.SIZE} > 0",
        null, "${MediaStore.Files.FileColumns._ID} DESC"
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            val media = cursor.toLocalMedia()
            if (!config.isGif && media.mimeType == "image/gif") continue
            all.add(media)
            val folder = buckets.getOrPut(media.bucketId) {
                LocalMediaFolder().apply {
                    bucketId = media.bucketId
                    name = media.parentFolderName
                    firstImagePath = media.path
                    firstMimeType = media.mimeType
                    data = mutableListOf()
                }
            }
            folder.data.add(media)
            folder.imageNum = folder.data.size
        }
    }
    if (all.isEmpty()) return emptyList()
    val allFolder = LocalMediaFolder().apply {
        bucketId = -1
        name = context.getString(R.string.picture_camera_roll)
        firstImagePath = all.first().path
        firstMimeType = all.first().mimeType
        isCameraFolder = true
        data = all
        imageNum = all.size
    }
    return listOf(allFolder) + buckets.values.sortedByDescending { it.imageNum }
}

private fun LocalMediaLoader.loaderField(name: String): Any? =
    LocalMediaLoader::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

private fun Cursor.toLocalMedia(): LocalMedia {
    fun string(column: String) = getColumnIndex(column).takeIf { it >= 0 }?.let { getString(it) }
    fun long(column: String) = getColumnIndex(column).takeIf { it >= 0 }?.let { getLong(it) } ?: 0L
    val id = long(MediaStore.Files.FileColumns._ID)
    val mimeType = string(MediaStore.MediaColumns.MIME_TYPE) ?: "image/jpeg"
    val realPath = string(MediaStore.MediaColumns.DATA) ?: ""
    return LocalMedia().apply {
        this.id = id
        this.mimeType = mimeType
        this.realPath = realPath
        path = PictureMimeType.getRealPathUri(id, mimeType)
        width = long(MediaStore.MediaColumns.WIDTH).toInt()
        height = long(MediaStore.MediaColumns.HEIGHT).toInt()
        duration = long(MediaStore.MediaColumns.DURATION)
        size = long(MediaStore.MediaColumns.SIZE)
        fileName = string(MediaStore.MediaColumns.DISPLAY_NAME) ?: File(realPath).name
        bucketId = long(MediaStore.MediaColumns.BUCKET_ID)
        parentFolderName = string(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME) ?: File(realPath).parentFile?.name
    }
}
