/*
 * Works like ClipDrawable but uses GameClipPath2 and has no adjustable corner or line properties.
 * Each bounds change sets up the border paint and rebuilds the path from len and round. draw clips
 * to that path, runs onDrawBackground, then strokes the border on top.
 */
package com.fenrivel.android.widget_library.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

import com.fenrivel.android.widget_library.GameClipPath2

open class ClipDrawable2(
    private val len: Float,
    private val round: Float,
    private val broderWidth: Float,
    private val broderColors: IntArray
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * This holds the GameClipPath2 as a plain Path and stays null before the first bounds change,
     * which makes draw return without drawing.
     */
    private var clipPath: Path? = null

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = broderWidth
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Two or more colors give a mirrored diagonal gradient across the bounds, and one color
        // gives a solid border. An empty array, the default in ColorClipDrawable2, leaves the
        // paint as it was.
        if (broderColors.size >= 2) {
            paint.shader = LinearGradient(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                broderColors,
                null,
                Shader.TileMode.MIRROR
            )
        } else if (broderColors.isNotEmpty()) {
            paint.color = broderColors[0]
        }

        clipPath = GameClipPath2(
            bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(),
            len,
            round
        )
    }


    override fun draw(canvas: Canvas) {
        val clipPath =  clipPath?: return
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        onDrawBackground(canvas)
        // Half of the stroke lies outside the clip and is cut off, so the visible border is about
        // half of broderWidth.
        canvas.drawPath(clipPath, paint)
        canvas.restoreToCount(saveCount)
    }

    /**
     * This empty hook is painted under the border and inside the clip.
     */
    open protected fun onDrawBackground(canvas: Canvas) {

    }


    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }
}
