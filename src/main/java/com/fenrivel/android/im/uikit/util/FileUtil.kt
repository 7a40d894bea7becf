package com.fenrivel.android.im.uikit.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import com.fenrivel.android.im.uikit.IMUIKit
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Files of the chat: paths of picked media, saved snapshots, sizes.
 */
object FileUtil {
    const val SIZETYPE_B = 1
    const val SIZETYPE_KB = 2
    const val SIZETYPE_MB = 3
    const val SIZETYPE_GB = 4

    /** The kit's media folder under the app's files. */
    @JvmStatic
    fun getMediaDir(): File = File(IMUIKit.appContext.filesDir, "im_media").apply { mkdirs() }

    /**
     * The file path of a Uri: the path of a file Uri, else a copy of the content in the media
     * folder; "" when it can't be read.
     */
    @JvmStatic
    fun getPathFromUri(uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        val resolver = IMUIKit.appContext.contentResolver
        var name = "media_" + System.currentTimeMillis()
        runCatching {
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { c ->
                if (c.moveToFirst() && !c.isNull(0)) {
                    val shown = File(c.getString(0)).name
                    if (shown.isNotEmpty() && shown != "." && shown != "..") name = shown
                }
            }
        }
        val target = File(getMediaDir(), name)
        return runCatching {
            resolver.openInputStream(uri)?.use { input -> target.outputStream().use { input.copyTo(it) } } ?: return ""
            target.absolutePath
        }.getOrDefault("")
    }

    @JvmStatic
    fun getUriFromPath(path: String?): Uri? {
        if (path.isNullOrEmpty()) return null
        return if (path.contains("://")) Uri.parse(path) else Uri.fromFile(File(path))
    }

    /** Saves bitmap as a JPEG named after dir and the time in the media folder; returns its path. */
    @JvmStatic
    fun saveBitmap(dir: String?, bitmap: Bitmap): String {
        val file = File(getMediaDir(), (dir ?: "pic") + "_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    /** Size of a file or a folder's files, in the unit sizeType names (SIZETYPE_*), two decimals. */
    @JvmStatic
    fun getFileOrFilesSize(path: String?, sizeType: Int): Double {
        if (path.isNullOrEmpty()) return 0.0
        val file = File(path)
        val bytes = if (file.isDirectory) file.walkTopDown().filter { it.isFile }.sumOf { it.length() } else file.length()
        val divisor = when (sizeType) {
            SIZETYPE_KB -> 1024.0
            SIZETYPE_MB -> 1024.0 * 1024
            SIZETYPE_GB -> 1024.0 * 1024 * 1024
            else -> 1.0
        }
        return BigDecimal(bytes / divisor).setScale(2, RoundingMode.HALF_UP).toDouble()
    }
}
