package com.fenrivel.android.avatalk.base.widget.ripple

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.ripple.lifecycle.BaseLifecycle
import com.fenrivel.android.avatalk.base.widget.ripple.lifecycle.RippleLifecycle
import com.fenrivel.android.avatalk.widget.R

/**
 * Circles that spread from the centre and fade out (e.g. while the user speaks or records).
 * [onStart] starts them and ties them to a lifecycle: they pause with it, resume with it and
 * stop when it is destroyed; [onStop] stops them and clears the view.
 */
class RippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val circles = mutableListOf<RippleCircle>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ResourcesUtils.getColor(R.color.web3_color_accent)
    }
    private var started = false
    private var paused = false
    private var lastAddTime = 0L
    private var boundOwner: LifecycleOwner? = null
    private var lifecycleObserver: LifecycleEventObserver? = null

    private val frame = object : Runnable {
        override fun run() {
            step()
            invalidate()
            if (started && !paused) postDelayed(this, FRAME_MS)
        }
    }

    /** Starts the ripples and follows [owner]'s lifecycle. */
    fun onStart(owner: LifecycleOwner?) {
        bind(owner)
        started = true
        paused = false
        restartFrames()
    }

    fun onResume() {
        if (!started) return
        paused = false
        restartFrames()
    }

    fun onPause() {
        paused = true
        removeCallbacks(frame)
    }

    fun onStop() {
        started = false
        paused = false
        removeCallbacks(frame)
        circles.clear()
        unbind()
        invalidate()
    }

    private fun restartFrames() {
        removeCallbacks(frame)
        post(frame)
    }

    private fun bind(owner: LifecycleOwner?) {
        if (owner == null || owner === boundOwner) return
        unbind()
        val lifecycle: BaseLifecycle = RippleLifecycle(this)
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> lifecycle.onResume()
                Lifecycle.Event.ON_PAUSE -> lifecycle.onPause()
                Lifecycle.Event.ON_DESTROY -> lifecycle.onDestroy()
                else -> Unit
            }
        }
        owner.lifecycle.addObserver(observer)
        boundOwner = owner
        lifecycleObserver = observer
    }

    private fun unbind() {
        lifecycleObserver?.let { boundOwner?.lifecycle?.removeObserver(it) }
        lifecycleObserver = null
        boundOwner = null
    }

    private fun maxRadius(): Float = minOf(width, height) / 2f

    private fun step() {
        val max = maxRadius()
        if (max <= 0f) return
        val now = System.currentTimeMillis()
        if (now - lastAddTime >= ADD_INTERVAL_MS) {
            circles.add(RippleCircle(max * START_RATIO, START_ALPHA))
            lastAddTime = now
        }
        val grow = max * (1 - START_RATIO) * FRAME_MS / LIFE_MS
        val iterator = circles.iterator()
        while (iterator.hasNext()) {
            val circle = iterator.next()
            circle.radius += grow
            val left = ((max - circle.radius) / (max * (1 - START_RATIO))).coerceIn(0f, 1f)
            circle.alpha = (START_ALPHA * left).toInt()
            if (circle.radius >= max || circle.alpha <= 0) iterator.remove()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        for (circle in circles) {
            paint.alpha = circle.alpha
            canvas.drawCircle(cx, cy, circle.radius, paint)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(frame)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (started && !paused) restartFrames()
    }

    private companion object {
        const val FRAME_MS = 16L
        const val ADD_INTERVAL_MS = 600L
        const val LIFE_MS = 1800L
        const val START_RATIO = 0.5f
        const val START_ALPHA = 160
    }
}
