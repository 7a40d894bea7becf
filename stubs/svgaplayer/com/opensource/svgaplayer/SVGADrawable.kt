// Replaces SVGAPlayer-Android's com.opensource.svgaplayer.SVGADrawable (library not served): draws
// one frame of an SVGAVideoEntity (each sprite's image, or the dynamic image/text set for its key,
// placed by the frame's layout, transform and alpha) scaled into the drawable's bounds.
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.widget.ImageView

class SVGADrawable(val videoItem: SVGAVideoEntity, val dynamicItem: SVGADynamicEntity) : Drawable() {

    constructor(videoItem: SVGAVideoEntity) : this(videoItem, SVGADynamicEntity())

    /** When true nothing is drawn (after clear() or a stop that clears). */
    var cleared = true
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    var currentFrame = 0
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var drawableAlpha = 255
    private var filter: ColorFilter? = null

    fun clear() {
        cleared = true
    }

    override fun getIntrinsicWidth(): Int = videoItem.videoWidth.toInt().takeIf { it > 0 } ?: -1

    override fun getIntrinsicHeight(): Int = videoItem.videoHeight.toInt().takeIf { it > 0 } ?: -1

    override fun draw(canvas: Canvas) {
        if (cleared) return
        val box = RectF(0f, 0f, videoItem.videoWidth.toFloat(), videoItem.videoHeight.toFloat())
        if (box.width() <= 0f || box.height() <= 0f) return
        val dst = RectF(bounds)
        val fit = Matrix()
        when (scaleType) {
            ImageView.ScaleType.FIT_XY -> fit.setRectToRect(box, dst, Matrix.ScaleToFit.FILL)
            ImageView.ScaleType.CENTER_CROP -> {
                val s = maxOf(dst.width() / box.width(), dst.height() / box.height())
                fit.setScale(s, s)
                fit.postTranslate(dst.left + (dst.width() - box.width() * s) / 2, dst.top + (dst.height() - box.height() * s) / 2)
            }
            ImageView.ScaleType.FIT_START -> fit.setRectToRect(box, dst, Matrix.ScaleToFit.START)
            ImageView.ScaleType.FIT_END -> fit.setRectToRect(box, dst, Matrix.ScaleToFit.END)
            else -> fit.setRectToRect(box, dst, Matrix.ScaleToFit.CENTER)
        }
        for (sprite in videoItem.sprites) {
            val frame = sprite.frames.getOrNull(currentFrame) ?: continue
            if (frame.alpha <= 0f) continue
            val key = sprite.imageKey ?: continue
            canvas.save()
            canvas.concat(fit)
            canvas.concat(frame.transform)
            val alpha = (frame.alpha * drawableAlpha).toInt().coerceIn(0, 255)
            val rect = RectF(frame.layout)
            val bitmap = dynamicItem.dynamicImages[key] ?: videoItem.images[key]
            if (bitmap != null && !bitmap.isRecycled) {
                paint.alpha = alpha
                paint.colorFilter = filter
                canvas.drawBitmap(bitmap, null, rect, paint)
            }
            dynamicItem.dynamicTexts[key]?.let { (text, textPaint) ->
                val p = Paint(textPaint)
                p.alpha = (alpha * textPaint.alpha / 255)
                p.textAlign = Paint.Align.CENTER
                val y = rect.centerY() - (p.descent() + p.ascent()) / 2
                canvas.drawText(text, rect.centerX(), y, p)
            }
            canvas.restore()
        }
    }

    override fun setAlpha(alpha: Int) {
        drawableAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        filter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
