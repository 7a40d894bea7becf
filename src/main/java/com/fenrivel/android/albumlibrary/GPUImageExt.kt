package com.fenrivel.android.albumlibrary

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

// What the album's fork of GPUImage adds and the served GPUImage 2.1.0 lacks: saving a filtered
// picture to a file path of the app's choosing, and letting a GPUImageView drop its picture.

private val saveExecutor = Executors.newSingleThreadExecutor()

/** Saves the picture with the current filter applied to path; the listener gets the file's Uri. */
fun GPUImage.saveToPictures(path: String?, listener: GPUImage.OnPictureSavedListener) {
    saveBitmap(bitmapWithFilterApplied, path, listener)
}

/** Saves bitmap with the current filter applied to path; the listener gets the file's Uri. */
fun GPUImage.saveToPictures(bitmap: Bitmap, path: String?, listener: GPUImage.OnPictureSavedListener) {
    saveBitmap(getBitmapWithFilterApplied(bitmap), path, listener)
}

/** Releases the view's picture; it shows nothing until a new one is set. */
fun GPUImageView.deleteImage() {
    gpuImage.deleteImage()
    requestRender()
}

/**
 * Writes the bitmap in the background (PNG for a .png path, JPEG otherwise) and reports on the main
 * thread. Nothing is reported when there is no path or the file cannot be written.
 */
private fun saveBitmap(bitmap: Bitmap?, path: String?, listener: GPUImage.OnPictureSavedListener) {
    if (bitmap == null || path.isNullOrEmpty()) return
    val mainHandler = Handler(Looper.getMainLooper())
    saveExecutor.execute {
        val file = File(path)
        val saved = runCatching {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { out ->
                val format = if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                bitmap.compress(format, 90, out)
            }
        }.getOrDefault(false)
        if (saved) {
            mainHandler.post { listener.onPictureSaved(Uri.fromFile(file)) }
        }
    }
}
