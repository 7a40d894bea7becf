/*
 * Fills the clipped shape of ClipDrawable2 with bgColors. Two or more colors give a mirrored
 * diagonal gradient, and one gives a solid color. The background paint is set up on each bounds
 * change after the parent rebuilds its path, and drawing goes through the overridable
 * onDrawGradient.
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
open class GradientClipDrawable2(
    private val bgColors: IntArray,
    len: Float,
    round: Float,
    broderWidth: Float,
    broderColors: IntArray
) : ClipDrawable2(len, round, broderWidth, broderColors) {


    protected val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // An empty bgColors leaves backgroundPaint unchanged.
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
     * This is final so that onDrawGradient is the only override point for the fill.
     */
    final override fun onDrawBackground(canvas: Canvas) {
        super.onDrawBackground(canvas)
        onDrawGradient(canvas)
    }

    open protected fun onDrawGradient(canvas: Canvas) {
        // The full bounds rectangle is drawn and the active clip cuts it to the shape.
        canvas.drawRect(bounds, backgroundPaint)
    }
}
