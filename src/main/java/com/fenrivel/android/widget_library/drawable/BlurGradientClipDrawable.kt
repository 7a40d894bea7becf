/*
 * Fills the clipped shape with a blurred copy of the gradient background. Each bounds change
 * paints backgroundPaint into an offscreen bitmap, passes it to the blur extension with 10f, and
 * keeps the result for onDrawGradient.
 */
package com.fenrivel.android.widget_library.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.fenrivel.android.avatalk.base.ext.blur

class BlurGradientClipDrawable(
    val context: Context,
    bgColors: IntArray,
    len: Float,
    round: Float,
    broderWidth: Float,
    broderColors: IntArray
) : GradientClipDrawable(bgColors, len, round, broderWidth, broderColors) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var bgBitmap:Bitmap? = null

    /**
     * Super runs first so backgroundPaint already holds the shader or color for the new bounds
     * before it is painted here.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The previous blurred bitmap is released before it is replaced. The takeIf guard skips a
        // bitmap that is already recycled.
        bgBitmap?.takeIf { !it.isRecycled }?.recycle()
        // The bitmap spans from the origin to right and bottom, so bounds are drawn at the same
        // coordinates as on the target canvas. createBitmap rejects a right or bottom of zero.
        val bitmap = Bitmap.createBitmap(bounds.right,bounds.bottom, Bitmap.Config.ARGB_8888)

        Canvas(bitmap).drawRect(bounds, backgroundPaint)
        bgBitmap = bitmap.blur(context, 10f)
    }



    override fun onDrawGradient(canvas: Canvas) {
        // Nothing is drawn until the first bounds change has produced a bitmap.
        bgBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f,paint)
        }
    }
}
