/*
 * Extension functions that set an ImageView's image or background from a resource or bitmap, plus
 * one that draws a fully desaturated copy. When isRtl() holds, the image is routed through
 * RTLHelper.toHorizontalMirror. Those paths decode a new Bitmap on each call and set it directly,
 * instead of using the resource-based setters.
 */
package com.fenrivel.android.avatalk.base.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.fenrivel.android.avatalk.base.utils.RTLHelper
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource

/**
 * Decodes with inScaled off, so the bitmap keeps the resource's stored pixel size instead of being
 * scaled to the screen density, then shows the RTLHelper result.
 */
fun ImageView.setRtlImageResouce(resId: Int) {
    val options = BitmapFactory.Options()
    options.inScaled = false
    setImageBitmap(RTLHelper.toHorizontalMirror(BitmapFactory.decodeResource(this.resources, resId, options)))
}

fun ImageView.setRtlImageBitmap(bmp: Bitmap) {
    val options = BitmapFactory.Options()
    options.inScaled = false
    setImageBitmap(RTLHelper.toHorizontalMirror(bmp))
}

/**
 * Decodes the same way as setRtlImageResouce, but wraps the result in a BitmapDrawable and sets it
 * as the background.
 */
fun ImageView.setRtlBackGroundResouce(resId: Int) {
    val options = BitmapFactory.Options()
    options.inScaled = false
    this.backgroundDrawable = BitmapDrawable(RTLHelper.toHorizontalMirror(BitmapFactory.decodeResource(this.resources, resId, options)))
}

/**
 * Takes the RTLHelper path when isRtl() is true; otherwise sets the resource unchanged.
 */
fun ImageView.setImageResourceByLocal(resId: Int) {
    if (isRtl()) {
        setRtlImageResouce(resId)
    } else {
        imageResource = resId
    }
}

fun ImageView.setBackGroundResourceByLocal(resId: Int) {
    if (isRtl()) {
        setRtlBackGroundResouce(resId)
    } else {
        backgroundResource = resId
    }
}

/**
 * 置灰
 */
fun ImageView.setGrayImageResource(resID: Int) {

    // Decoded with default options, so unlike the RTL paths this bitmap is density-scaled.
    val bitmap = BitmapFactory.decodeResource(this.resources, resID)
    // The ARGB_8888 target keeps the source alpha.
    val bmpGrayscale = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val c = Canvas(bmpGrayscale)
    val paint = Paint()
    val cm = ColorMatrix()
    // Saturation 0 maps every pixel to a gray level and leaves alpha alone.
    cm.setSaturation(0f)
    val f = ColorMatrixColorFilter(cm)
    paint.colorFilter = f
    c.drawBitmap(bitmap, 0f, 0f, paint)
    setImageBitmap(bmpGrayscale)

}
