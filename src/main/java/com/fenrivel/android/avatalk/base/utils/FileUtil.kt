package com.fenrivel.android.avatalk.base.utils

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.ContextCompat
import com.fenrivel.android.avatalk.base.app.BaseApp
import java.io.File
import java.io.FileOutputStream

/**
 * Files of the app: its base folder, JSON config files, copies from assets and content Uris.
 */
object FileUtil {

    /**
     * The app's own folder on the external files storage (internal files when there is none),
     * with [dir] below it when given; the folder is created.
     */
    @JvmStatic
    fun getAppBasePath(dir: String?): String {
        val context = BaseApp.context
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        val folder = if (dir.isNullOrEmpty()) root else File(root, dir)
        if (!folder.exists()) folder.mkdirs()
        return folder.absolutePath
    }

    /** Makes sure the folder [dirPath] and the file [filePath] exist. */
    @JvmStatic
    fun checkAndCreateFile(dirPath: String?, filePath: String?): Boolean {
        if (!dirPath.isNullOrEmpty()) {
            val dir = File(dirPath)
            if (!dir.exists()) dir.mkdirs()
        }
        if (filePath.isNullOrEmpty()) return false
        val file = File(filePath)
        return try {
            file.parentFile?.let { if (!it.exists()) it.mkdirs() }
            file.exists() || file.createNewFile()
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            false
        }
    }

    /** Replaces the content of [file] with [json]. */
    @JvmStatic
    fun witeJsonFile(file: File, json: String?): Boolean = try {
        file.parentFile?.let { if (!it.exists()) it.mkdirs() }
        file.writeText(json.orEmpty())
        true
    } catch (e: Exception) {
        LogUtils.printStackTrace(e)
        false
    }

    /** Like [witeJsonFile]; [onFinish] runs once the content is written. */
    @JvmStatic
    fun writeJsonFile(file: File, json: String?, onFinish: () -> Unit) {
        if (witeJsonFile(file, json)) onFinish()
    }

    /** Deletes a file or a folder with everything in it. */
    @JvmStatic
    fun deleteFile(file: File?): Boolean {
        if (file == null || !file.exists()) return false
        return file.deleteRecursively()
    }

    @JvmStatic
    fun copyFile(fromPath: String?, toPath: String?): Boolean {
        if (fromPath.isNullOrEmpty() || toPath.isNullOrEmpty()) return false
        return try {
            val target = File(toPath)
            target.parentFile?.let { if (!it.exists()) it.mkdirs() }
            File(fromPath).copyTo(target, overwrite = true)
            true
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            false
        }
    }

    /**
     * Copies the asset [assetName] to [targetDir]/[targetName] and gives the file Uri of the
     * copy.
     */
    @JvmStatic
    fun copyAssertFileToLocal(assets: AssetManager?, assetName: String, targetDir: String, targetName: String): Uri {
        val dir = File(targetDir)
        if (!dir.exists()) dir.mkdirs()
        val target = File(dir, targetName)
        try {
            (assets ?: BaseApp.context.assets).open(assetName).use { input ->
                FileOutputStream(target).use { output -> input.copyTo(output) }
            }
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            target.delete()
        }
        return Uri.fromFile(target)
    }

    /** The bitmap of an image in assets, null when it can't be read. */
    @JvmStatic
    fun getImageFromAssetsFile(context: Context?, fileName: String?): Bitmap? {
        if (fileName.isNullOrEmpty()) return null
        return try {
            (context ?: BaseApp.context).assets.open(fileName).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Draws the drawable [resId] into a PNG [file] (relative names go to the app's cache
     * folder) and gives that file.
     */
    @JvmStatic
    fun drawableToFile(context: Context?, resId: Int, file: File): File {
        val ctx = context ?: BaseApp.context
        val target = if (file.isAbsolute) file else File(ctx.cacheDir, file.path)
        val drawable = ContextCompat.getDrawable(ctx, resId) ?: return target
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        try {
            target.parentFile?.let { if (!it.exists()) it.mkdirs() }
            FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
        }
        return target
    }

    /**
     * Copies the content behind a content Uri into the app's cache folder and gives the copy (a
     * file Uri gives its own file).
     */
    @JvmStatic
    fun uriToFile(context: Context?, uri: Uri): File {
        if (uri.scheme == null || uri.scheme == "file") return File(uri.path.orEmpty())
        val ctx = context ?: BaseApp.context
        var name: String? = null
        runCatching {
            ctx.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) name = it.getString(0)
            }
        }
        val safeName = name?.substringAfterLast('/')?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
        val target = File(ctx.cacheDir, safeName ?: "uri_${System.currentTimeMillis()}")
        try {
            val copied = ctx.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(target).use { output -> input.copyTo(output) }
            }
            if (copied == null) target.delete()
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            target.delete()
        }
        return target
    }
}
