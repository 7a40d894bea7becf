package com.fenrivel.android.avatalk.base.widget.rollingnumber

import android.graphics.Canvas
import android.text.TextPaint
import kotlin.math.ceil

/**
 * One character position of a RollingNumber. When its character changes, the old one rolls out
 * and the new one rolls in (upwards or downwards) as the progress goes from 0 to 1.
 */
class RollingColumn(private val textPaint: TextPaint) {
    private var fromChar: Char? = null
    private var toChar: Char = ' '
    private var progress = 1f
    private var rollingUp = true

    fun setText(char: Char) {
        if (char == toChar && fromChar != null) {
            fromChar = char
            return
        }
        fromChar = if (fromChar == null) char else toChar
        toChar = char
    }

    fun getText(): Char = toChar

    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 1f)
    }

    fun setRollingUp(isUp: Boolean) {
        rollingUp = isUp
    }

    private fun animating(): Boolean = progress < 1f && fromChar != null && fromChar != toChar

    fun getWidth(): Int {
        val target = textPaint.measureText(toChar.toString())
        val width = if (animating()) maxOf(target, textPaint.measureText(fromChar.toString())) else target
        return ceil(width).toInt()
    }

    fun getHeight(): Int {
        val metrics = textPaint.fontMetrics
        return ceil(metrics.descent - metrics.ascent).toInt()
    }

    /** Draws at the canvas origin (top left of this column). */
    fun onDraw(canvas: Canvas) {
        val height = getHeight().toFloat()
        val baseline = -textPaint.fontMetrics.ascent
        if (!animating()) {
            canvas.drawText(toChar.toString(), 0f, baseline, textPaint)
            return
        }
        val offset = progress * height
        canvas.save()
        canvas.clipRect(0f, 0f, getWidth().toFloat(), height)
        if (rollingUp) {
            canvas.drawText(fromChar.toString(), 0f, baseline - offset, textPaint)
            canvas.drawText(toChar.toString(), 0f, baseline + height - offset, textPaint)
        } else {
            canvas.drawText(fromChar.toString(), 0f, baseline + offset, textPaint)
            canvas.drawText(toChar.toString(), 0f, baseline - height + offset, textPaint)
        }
        canvas.restore()
    }
}
