/*
 * Draws a round voice-record button and turns a press-and-hold gesture into start, confirm and
 * cancel callbacks. A touch down shrinks the filled inner circle and starts a 60-second animator,
 * whose value sweeps a thin progress ring from the top and whose start fires the start callback.
 * Each move reports whether the finger is within twice the rest inner radius of the center.
 * Lifting the finger, or the animator running to its end, then confirms or cancels based on the
 * last recorded position. The center those checks use is set only in onDraw.
 */
package com.fenrivel.android.im.uikit.component.input

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.R
import kotlin.math.sqrt

class VoiceInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    companion object {
        val STROKE_WIDTH = DisplayUtils.dp2px(7f)
        /**
         * The press size holds the circle plus one stroke width on each side, so the rest radius
         * is half of what remains; the outer ring's stroke is centered on this radius.
         */
        val INSIDE_CIRCLE_RADIUS = (ResourcesUtils.getDimen(R.dimen.voice_press_size) - STROKE_WIDTH * 2) / 2
        val INSIDE_CIRCLE_RADIUS_PRESSING = INSIDE_CIRCLE_RADIUS / 2
        val PROGRESS_RING_RADIUS_PRESSING = INSIDE_CIRCLE_RADIUS - DisplayUtils.dp2px(2f)
        val INSIDE_CIRCLE_COLOR = ResourcesUtils.getColor(R.color.color_btn_send)
        val OUTSIDE_RING_COLOR = ResourcesUtils.getColor(R.color.audio_voice_progress_color)
        const val COUNTDOWN_DURATION: Long = 60 * 1000 // 目前最大录音时长为 60s
    }

    private val insideCirclePaint by lazy { Paint() }
    private val outsideRingPaint by lazy { Paint() }
    private val insideProgressPaint by lazy { Paint() }
    private val rect by lazy { RectF() }
    private var progressAnim: ValueAnimator? = null
    /**
     * True from the animator's start until it is cancelled or ends; touch handlers read it before
     * release() because cancelling clears it.
     */
    private var running = false
    private var insideRadius = INSIDE_CIRCLE_RADIUS

    private var currentProgress = 0
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Written only in onDraw, so distance checks made before the first draw measure from (0,0).
     */
    private var centerX = 0f
    private var centerY = 0f

    var onPressStartCallback: (() -> Unit)? = null
    var onPressEndCallback: (() -> Unit)? = null
    var onPressCancelCallback: (() -> Unit)? = null
    var onMoveInValidAreaCallback: ((inArea: Boolean) -> Unit)? = null

    init {
        insideCirclePaint.apply {
            color = INSIDE_CIRCLE_COLOR
            isAntiAlias = true
        }

        outsideRingPaint.apply {
            color = OUTSIDE_RING_COLOR
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = STROKE_WIDTH.toFloat()
            strokeCap = Paint.Cap.ROUND
        }

        insideProgressPaint.apply {
            color = INSIDE_CIRCLE_COLOR
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DisplayUtils.dp2px(2f).toFloat()
            strokeCap = Paint.Cap.ROUND
        }
    }

    fun press() {
        LogUtils.d("VoiceInputView press")
        insideRadius = INSIDE_CIRCLE_RADIUS_PRESSING
        startCountDownAnim()
    }

    fun release() {
        LogUtils.d("VoiceInputView release")
        cancelCountDownAnim()
        insideRadius = INSIDE_CIRCLE_RADIUS
        currentProgress = 0
        postInvalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val action = event?.action
        when {
            action == null -> {}

            action == MotionEvent.ACTION_CANCEL -> {
                // Captured before release(), since cancelling the animator runs onAnimationCancel,
                // which sets running to false.
                val wasRunning = running
                release()
                if (wasRunning) {
                    onPressCancelCallback?.invoke()
                }
            }

            action == MotionEvent.ACTION_DOWN -> {
                lastX = event!!.x
                lastY = event.y
                press()
            }

            action == MotionEvent.ACTION_MOVE -> {
                // 滑动超出合理范围后走取消的逻辑
                lastX = event!!.x
                lastY = event.y
                // With a rest radius of 30 px the limit is 60 px: a finger 40 px right of and 50
                // px below the center is about 64 px away, so false is reported.
                if (calcDistance(lastX, lastY, centerX, centerY) > INSIDE_CIRCLE_RADIUS * 2) {
                    // 滑动超出合理范围的逻辑
                    onMoveInValidAreaCallback?.invoke(false)
                } else {
                    onMoveInValidAreaCallback?.invoke(true)
                }
            }

            action == MotionEvent.ACTION_UP -> {
                // If the 60 s timer already ended, running is false here, so a late lift fires no
                // second confirm or cancel.
                val wasRunning = running
                release()
                if (wasRunning) {
                    checkConfirmOrCancel()
                }
            }
        }
        // Returning true for every event keeps MOVE and UP coming to this view for the gesture.
        return true
    }

    private fun checkConfirmOrCancel() {
        // The decision uses the position of the last ACTION_DOWN or ACTION_MOVE, not the ACTION_UP
        // position, with the same threshold as the move check.
        if (calcDistance(lastX, lastY, centerX, centerY) > INSIDE_CIRCLE_RADIUS * 2) {
            LogUtils.d("VoiceInputView cancel")
            onPressCancelCallback?.invoke()
        } else {
            LogUtils.d("VoiceInputView confirm")
            onPressEndCallback?.invoke()
        }
    }

    private fun calcDistance(lastX: Float, lastY: Float, centerX: Float, centerY: Float): Double {
        val dx = lastX - centerX
        val dy = lastY - centerY
        return sqrt((dx * dx + dy * dy).toDouble())
    }

    private fun startCountDownAnim() {
        // A second press while the timer runs keeps the current animator and progress, though
        // press() still shrinks the circle.
        if (running) {
            return
        }
        running = true
        // 360 degrees over 60 000 ms is one degree about every 167 ms; at 30 s the ring is half
        // drawn.
        progressAnim = ValueAnimator.ofInt(0, 360)
        progressAnim?.duration = COUNTDOWN_DURATION
        progressAnim?.addUpdateListener {
            currentProgress = it.animatedValue as Int
            postInvalidate()
        }
        progressAnim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The start callback comes from the animator, not the touch, so it fires only when
                // a new timer begins.
                onPressStartCallback?.invoke()
            }

            override fun onAnimationEnd(animation: Animator) {
                // After a full run the circle stays shrunk and the ring full until the finger
                // lifts and release() resets them.
                running = false
                // When the full 60s runs out, the recording is confirmed or cancelled by itself,
                // using the position from the last ACTION_DOWN or ACTION_MOVE.
                checkConfirmOrCancel()
            }

            override fun onAnimationCancel(animation: Animator) {
                running = false
                // 防止后面继续 onAnimationEnd 造成误调用 checkConfirmOrCancel
                progressAnim?.removeListener(this)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        progressAnim?.start()
    }

    private fun cancelCountDownAnim() {
        // cancel() goes through onAnimationCancel, which drops the listener, so the end handler
        // does not decide a second time.
        progressAnim?.cancel()
        progressAnim = null
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        centerX = width / 2f
        centerY = height / 2f
        // 内部实心圆
        canvas?.drawCircle(
            centerX,
            centerY,
            insideRadius.toFloat(),
            insideCirclePaint
        )

        // 外部实线圆环
        rectInRadius(centerX, centerY, INSIDE_CIRCLE_RADIUS)
        canvas?.drawArc(
            rect,
            0f,
            360f,
            false,
            outsideRingPaint
        )

        // 按压时内部圆环
        rectInRadius(centerX, centerY, PROGRESS_RING_RADIUS_PRESSING)
        // Starts at -90 degrees, the top, and sweeps clockwise by currentProgress degrees, which
        // release() resets to zero.
        canvas?.drawArc(
            rect,
            -90f,
            currentProgress.toFloat(),
            // 是否直接连到中心
            false,
            insideProgressPaint
        )
    }

    /**
     * Both arcs share one RectF, so each drawArc must come right after its own rectInRadius call.
     */
    private fun rectInRadius(cx: Float, cy: Float, radius: Int) {
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius)
    }
}
