package com.fenrivel.android.avatalk.base.widget.planet.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.fenrivel.android.avatalk.base.widget.planet.adapter.PlanetAdapter
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The home page's turning sphere of planets: the adapter's views are spread evenly over a
 * sphere that slowly spins; nearer planets are larger and more opaque.
 */
class AvatalkPlanetsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var adapter: PlanetAdapter? = null
    private var angle = 0.0
    private var spinning = true
    private val points = mutableListOf<DoubleArray>()

    private val frame = object : Runnable {
        override fun run() {
            angle += SPEED
            requestLayout()
            if (spinning) postDelayed(this, FRAME_MS)
        }
    }

    fun setAdapter(adapter: PlanetAdapter?) {
        this.adapter?.setOnDataSetChangeListener(null)
        this.adapter = adapter
        adapter?.setOnDataSetChangeListener { rebuild() }
        rebuild()
    }

    fun getAdapter(): PlanetAdapter? = adapter

    fun startSpin() {
        spinning = true
        removeCallbacks(frame)
        post(frame)
    }

    fun stopSpin() {
        spinning = false
        removeCallbacks(frame)
    }

    private fun rebuild() {
        removeAllViews()
        points.clear()
        val a = adapter ?: return
        val count = a.getCount()
        for (i in 0 until count) {
            addView(a.getView(context, i, this))
            // even spread over the sphere (golden spiral)
            val phi = acos(1 - 2 * (i + 0.5) / count)
            val theta = PI * (1 + sqrt(5.0)) * i
            points.add(doubleArrayOf(cos(theta) * sin(phi), sin(theta) * sin(phi), cos(phi)))
        }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams
            val w = if (lp != null && lp.width > 0) MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
            else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            val h = if (lp != null && lp.height > 0) MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
            else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            child.measure(w, h)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t
        val radius = min(width, height) / 2.0 * 0.8
        val cosA = cos(angle)
        val sinA = sin(angle)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val p = points.getOrNull(i) ?: continue
            // turn round the vertical axis
            val x = p[0] * cosA + p[2] * sinA
            val z = -p[0] * sinA + p[2] * cosA
            val y = p[1]
            val depth = (z + 1) / 2 // 0 far .. 1 near
            val scale = (0.6 + 0.4 * depth).toFloat()
            val cx = width / 2.0 + x * radius
            val cy = height / 2.0 + y * radius
            val cw = child.measuredWidth
            val ch = child.measuredHeight
            val left = (cx - cw / 2.0).toInt()
            val top = (cy - ch / 2.0).toInt()
            child.layout(left, top, left + cw, top + ch)
            child.scaleX = scale
            child.scaleY = scale
            child.alpha = (0.4 + 0.6 * depth).toFloat()
            child.translationZ = depth.toFloat()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (spinning) startSpin()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(frame)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val FRAME_MS = 32L
        const val SPEED = 0.004
    }
}
