package com.fenrivel.android.avatalk.base.ext

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.fenrivel.android.avatalk.base.utils.LogUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Saving pictures where the gallery shows them.
 */
object ImageExt {

    /**
     * Saves [bitmap] as a JPEG named [fileName] in the Pictures/[folder] album and gives its Uri,
     * null when it could not be written.
     */
    @JvmStatic
    fun saveToAlbum(bitmap: Bitmap, context: Context, fileName: String, folder: String?, quality: Int): Uri? {
        val album = folder?.takeIf { it.isNotBlank() }
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + (album?.let { "/$it" } ?: "")
                    )
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
                resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
                uri
            } else {
                @Suppress("DEPRECATION")
                val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val dir = if (album != null) File(pictures, album) else pictures
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, fileName)
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
                Uri.fromFile(file)
            }
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            null
        }
    }
}
