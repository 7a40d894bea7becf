package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenrivel.android.avatalk.widget.databinding.ViewToggleLayoutBinding

/**
 * On/off switch. A tap flips it and tells the listener the new state; [setToggleStatus] sets the
 * state without telling the listener.
 */
class ToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewToggleLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val switchDrawable = SwitchDrawable(dp(40f), dp(22f))
    private var status = false
    private var listener: ((Boolean) -> Unit)? = null

    init {
        binding.toggleBg.setImageDrawable(switchDrawable)
        setOnClickListener {
            setToggleStatus(!status)
            listener?.invoke(status)
        }
        updateUI()
    }

    fun setToggleStatus(on: Boolean) {
        status = on
        updateUI()
    }

    fun getToggleStatus(): Boolean = status

    fun setOnToggleChangeListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }

    private fun updateUI() {
        switchDrawable.on = status
        binding.toggleBg.isSelected = status
        binding.toggleBg.invalidate()
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    /** A rounded track with a round knob on the left (off) or right (on). */
    private class SwitchDrawable(private val width: Int, private val height: Int) : Drawable() {
        var on = false
            set(value) {
                field = value
                invalidateSelf()
            }
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val rect = RectF()

        override fun draw(canvas: Canvas) {
            val b = bounds
            rect.set(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat())
            val radius = rect.height() / 2f
            paint.color = if (on) ON_COLOR else OFF_COLOR
            canvas.drawRoundRect(rect, radius, radius, paint)
            val inset = rect.height() * 0.1f
            val knobRadius = radius - inset
            val cx = if (on) rect.right - radius else rect.left + radius
            paint.color = Color.WHITE
            canvas.drawCircle(cx, rect.centerY(), knobRadius, paint)
        }

        override fun getIntrinsicWidth(): Int = width

        override fun getIntrinsicHeight(): Int = height

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        companion object {
            val ON_COLOR = Color.parseColor("#7B61FF")
            val OFF_COLOR = Color.parseColor("#D8D8D8")
        }
    }
}
