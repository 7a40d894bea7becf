package com.fenrivel.android.avatalk.view.sendgift

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Round "combo" button of the blind-box send dialog. [start] shows it with a ring that runs down
 * over COMBO_TIME_MS; when the ring is empty the combo has timed out and the button hides itself.
 * Clicks are the caller's (setOnClickListener); it asks [isTimeout] and [getEnableStatus] first.
 */
class ComboClickView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val COMBO_TIME_MS = 5000L
    }

    private val density = resources.displayMetrics.density
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF9D2B") }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3 * density
        strokeCap = Paint.Cap.ROUND
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 14 * density
        isFakeBoldText = true
    }
    private val ringRect = RectF()

    /** Part of the ring still left, 1 (full) to 0 (timed out). */
    private var progress = 1f
    private var timeout = false
    private var enable = true
    private var countDown: ValueAnimator? = null
    private var onTimeoutCallback: (() -> Unit)? = null

    /** Called once each time the ring runs out. */
    fun setOnTimeoutCallback(callback: () -> Unit) {
        onTimeoutCallback = callback
    }

    fun start() {
        countDown?.cancel()
        timeout = false
        progress = 1f
        visibility = VISIBLE
        countDown = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = COMBO_TIME_MS
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
                if (progress <= 0f && !timeout) {
                    timeout = true
                    visibility = GONE
                    onTimeoutCallback?.invoke()
                }
            }
            start()
        }
    }

    fun isTimeout(): Boolean = timeout

    fun getEnableStatus(): Boolean = enable

    fun setEnableStatus(enable: Boolean) {
        this.enable = enable
        alpha = if (enable) 1f else 0.5f
    }

    /** Short press-in of the button, and a fresh count-down for the next combo click. */
    fun showScaleAnim() {
        animate().cancel()
        scaleX = 0.85f
        scaleY = 0.85f
        animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        if (!timeout) start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (72 * density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 2f - ringPaint.strokeWidth
        canvas.drawCircle(cx, cy, radius, circlePaint)
        ringRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawArc(ringRect, -90f, 360f * progress, false, ringPaint)
        val baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText("Combo", cx, baseline, textPaint)
    }

    override fun onDetachedFromWindow() {
        countDown?.cancel()
        super.onDetachedFromWindow()
    }
}
