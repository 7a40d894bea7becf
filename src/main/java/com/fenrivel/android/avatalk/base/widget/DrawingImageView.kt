package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.fenrivel.android.avatalk.base.utils.LogUtils

/**
 * Image view that can hand out what it shows as a bitmap (e.g. to share a QR card), and that
 * skips a frame instead of crashing when its bitmap was recycled meanwhile.
 */
class DrawingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** What the view shows now, at its size; null before it is laid out. */
    fun getDrawingBitmap(): Bitmap? {
        if (width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: RuntimeException) {
            // "trying to use a recycled bitmap": the image is being replaced
            LogUtils.printStackTrace(e)
        }
    }
}
