/*
 * Fills the clipped shape of ClipDrawable with a linear gradient, or a solid color, made from
 * bgColors. onBoundsChange sets up backgroundPaint after the parent has rebuilt the path. The
 * sealed onDrawBackground hands drawing to onDrawGradient, which subclasses can override.
 */
package com.fenrivel.android.widget_library.drawable

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader

/**
 * 渐变背景CliPDrawable
 */
open class GradientClipDrawable constructor(private val bgColors: IntArray, len: Float = 0f, round: Float = 0f, broderWidth:Float = 0f, broderColors:IntArray? = null ) : ClipDrawable(len, round, broderWidth, broderColors) {


    protected val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // A gradient needs at least two colors, so a single color becomes a solid fill. An empty
        // array leaves backgroundPaint unchanged.
        if (bgColors.size >= 2) {
            backgroundPaint.shader = LinearGradient(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                bgColors,
                null,
                Shader.TileMode.MIRROR
            )
        } else if (bgColors.isNotEmpty()) {
            backgroundPaint.color = bgColors[0]
        }
    }

    /**
     * This is final so subclasses change the fill only through onDrawGradient.
     */
    final override fun onDrawBackground(canvas: Canvas) {
        super.onDrawBackground(canvas)
        onDrawGradient(canvas)
    }

    open protected fun onDrawGradient(canvas: Canvas) {
        // Filling the whole bounds is enough, because the clip set in ClipDrawable.draw trims the
        // rectangle to the shape.
        canvas.drawRect(bounds, backgroundPaint)
    }
}
