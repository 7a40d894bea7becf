package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin

/**
 * Little equaliser bars that bounce while music plays ([startPlay]) and rest when it stops
 * ([cancel]).
 */
class MusicAnimLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#7B61FF") }
    private var playing = false
    private var startTime = 0L

    private val frame = object : Runnable {
        override fun run() {
            invalidate()
            if (playing) postDelayed(this, FRAME_MS)
        }
    }

    fun startPlay() {
        if (playing) return
        playing = true
        startTime = System.currentTimeMillis()
        post(frame)
    }

    fun cancel() {
        playing = false
        removeCallbacks(frame)
        invalidate()
    }

    fun setLineColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (w <= 0 || h <= 0) return
        val gap = w / (BARS * 2 - 1)
        val elapsed = (System.currentTimeMillis() - startTime) / 1000.0
        for (i in 0 until BARS) {
            val level = if (playing) (0.55 + 0.45 * sin(elapsed * 6 + i * 1.3)).toFloat() else 0.3f
            val left = paddingLeft + i * gap * 2
            val top = paddingTop + h * (1 - level)
            canvas.drawRect(left, top, left + gap, paddingTop + h, paint)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(frame)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (playing) post(frame)
    }

    private companion object {
        const val BARS = 3
        const val FRAME_MS = 50L
    }
}
