/*
 * Loads images from a URL or path string into Bitmaps through Glide, and draws a string of text
 * into a bitmap. The suspend loader always applies a circle crop and moves only the blocking wait
 * onto the IO dispatcher. The @WorkerThread loader blocks its caller, crops only on request and
 * uses the placeholder drawable for an empty string.
 */
package com.fenrivel.android.avatalk.base.utils.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

import androidx.annotation.WorkerThread
import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The request is built and submitted on the calling thread with the View as Glide's lifecycle
 * scope, asking for a square targetImageSize pixels on each side.
 */
suspend fun String.loadOssImgToBitmap(view: View, targetImageSize: Int, placeholderResId: Int): Bitmap? {
    // An empty string returns null without starting any request.
    if (isEmpty()) return null
    var bitmap: Bitmap? = null
    val futureTarget = Glide.with(view)
        .asBitmap()
        .load(this)
        .apply(RequestOptions().transform(CircleCrop()).error(placeholderResId))
        .submit(targetImageSize, targetImageSize)
    // get() blocks until Glide delivers or fails the load, so the wait runs on the IO dispatcher
    // rather than the caller's.
    bitmap = withContext(Dispatchers.IO) { futureTarget.get() }
    return bitmap
}
@WorkerThread
fun String.loadOssImgToBitmap(context: Context, circleCrop: Boolean, targetImageSize: Int?, placeholderResId: Int): Bitmap {
    val bitmap: Bitmap
    if (isEmpty()) {
        // No request is made for an empty string; the placeholder resource itself becomes the
        // result.
        bitmap = ResourcesUtils.getDrawable(placeholderResId).toBitmap()
    } else {
        var requestBuilder = Glide.with(context)
            .asBitmap()
            .load(this)
            .apply(RequestOptions().error(placeholderResId))

        if(circleCrop) {
            requestBuilder = requestBuilder.transform(CircleCrop())
        }
        val futureTarget = if(targetImageSize != null) {
            requestBuilder.submit(targetImageSize, targetImageSize) ?: requestBuilder.submit()
        } else {
            // With no size given, submit() requests the image at its original dimensions.
            requestBuilder.submit()
        }
        bitmap = futureTarget.get()
    }
    return bitmap
}

suspend fun String.loadTextToBitmap(view: View, targetImageSize: Int): Bitmap? {
    val text = this
    var resp: Bitmap? = null
    // Render on the IO dispatcher and wait for the result before returning it
    withContext(Dispatchers.IO) {
        if (text.isEmpty()) return@withContext
        val paint = Paint()
        // The text size is the font size in pixels, so targetImageSize sets the glyph size, not
        // the bitmap's size.
        paint.textSize = targetImageSize.toFloat()
        paint.textAlign = Paint.Align.LEFT
        paint.setColor(Color.BLACK)
        val metrics = paint.fontMetricsInt
        val width = paint.measureText(text).toInt()
        // ascent is negative, so this is the full line height; ascent -37 and descent 10 give 47
        // pixels.
        val height = metrics.descent - metrics.ascent
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The baseline is at leading minus ascent, which puts the tallest glyphs at the top edge;
        // leading 0 and ascent -37 give y = 37.
        canvas.drawText(text, 0f, (metrics.leading - metrics.ascent).toFloat(), paint)
        canvas.save()
        resp = bitmap
    }
    return resp
}
