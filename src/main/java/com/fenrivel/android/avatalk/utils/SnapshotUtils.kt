/*
 * Captures a view into a bitmap, paints a scaled background behind a bitmap, and saves a bitmap as
 * a JPEG under Pictures/snapShotPhotos. saveBitmap2Gallery first inserts a MediaStore row pointing
 * at the target path. It then compresses the bitmap into the stream opened on the returned uri.
 * Its finally block flushes and closes that stream and asks the media scanner to index the same
 * path. The absolute path comes back on success and null on any failure along the way.
 */
package com.fenrivel.android.avatalk.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import com.fenrivel.android.avatalk.base.app.BaseApp
import java.io.File
import java.io.IOException
import java.io.OutputStream

object SnapshotUtils {

    //保存Bitmap数据到图片文件中，出错时返回null
    fun saveBitmap2Gallery(fileName: String, bitmap: Bitmap): String? {

        val picPath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "snapShotPhotos").toString()
        var outputStream: OutputStream? = null
        var mPicPath: String? = null
        var paths: Array<String>? = null
        var mimeTypes: Array<String>? = null
        try {
            // mkdirs returns false when the folder already exists, so its result is only logged
            // and not checked.
            val mkdirs = File(picPath).mkdirs()
            Log.d("ImageUtils ", "isMk = $mkdirs")
            val file = File(picPath, "$fileName.jpg")
            mPicPath = file.absolutePath
            Log.d("ImageUtils ", "mPicPath = $mPicPath")
            paths = arrayOf(file.absolutePath)
            mimeTypes = arrayOf("image/jpeg")
            val values = ContentValues()
            val resolver = BaseApp.context.contentResolver
            // DATA holds the same absolute path that is returned and later passed to the scanner.
            values.put(MediaStore.Images.ImageColumns.DATA, mPicPath)
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, (System.currentTimeMillis()).toString() + "")
            // When insert returns null, no stream is opened and nothing is written, so null is
            // returned.
            val uri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)


            outputStream = uri?.let { resolver.openOutputStream(it) }
            // Quality 100 is the highest JPEG setting; a false result from compress nulls the
            // returned path.
            if (uri == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                mPicPath = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mPicPath = null
        } finally {
            // Flush, close and scan run only when a stream was opened, so a failed insert skips
            // the scan.
            outputStream?.apply {
                try {
                    // The inner finally makes close run even when flush throws; an IOException
                    // from either nulls the path.
                    try {
                        flush()
                    } finally {
                        close()
                    }
                    Log.d("ImageUtils", "finally close")
                    MediaScannerConnection.scanFile(BaseApp.context, paths, mimeTypes) { s, uri ->
                        Log.d("ImageUtils", "onScanCompleted  s->$s")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    mPicPath = null
                }

            }
        }
        return mPicPath
    }





    /**
     * Measures the view with EXACTLY specs at its current size and lays it out at its own x and y.
     * It then copies the measured area from the drawing cache and afterwards disables and destroys
     * that cache.
     */
    fun captureView(view: View): Bitmap {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width,
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height,
                        View.MeasureSpec.EXACTLY))
        view.layout(view.x.toInt(), view.y.toInt(), view.x.toInt()
                + view.measuredWidth, view.y.toInt() + view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.drawingCache, 0, 0,
                view.measuredWidth, view.measuredHeight)
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        return bitmap
    }


    /**
     * 让[bgBitmap] 铺满[frontBitmap] 进行合成
     */
    fun synthesizeWithBg(frontBitmap: Bitmap, bgBitmap: Bitmap) {
        // The result is drawn into frontBitmap in place, so it must be mutable, or the Canvas
        // constructor throws.
        val canvas = Canvas(frontBitmap)
        val pen = Paint()
        // DST_OVER draws the background behind existing pixels, so it shows only where frontBitmap
        // is transparent.
        pen.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)

        // Scale comes from widths only, for example a 1080 front and a 540 background give 2.0.
        // Height scales by the same factor and is drawn from the top-left, so the background may
        // run past the bottom or leave it uncovered.
        val scale = frontBitmap.width.toFloat() / bgBitmap.width
        val matrix = Matrix()
        matrix.postScale(scale, scale)

        val scaleBgBitmap = Bitmap.createBitmap(bgBitmap, 0, 0, bgBitmap.width, bgBitmap.height, matrix, true)
        canvas.drawBitmap(scaleBgBitmap, 0f, 0f, pen)
    }

}
