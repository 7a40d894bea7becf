package com.fenrivel.android.im.uikit.component.face.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.fenrivel.android.im.uikit.util.ScreenUtil

/**
 * A row of page dots; the dot of the current page is opaque.
 */
class EmojiIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val dots = ArrayList<View>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** count dots, the first one current. */
    fun init(count: Int) {
        removeAllViews()
        dots.clear()
        val size = ScreenUtil.getPxByDp(6f)
        for (i in 0 until count) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(0xFFFFFFFF.toInt())
            }
            val params = LayoutParams(size, size)
            params.setMargins(size / 2, 0, size / 2, 0)
            addView(dot, params)
            dots.add(dot)
        }
        select(0)
    }

    /** Moves the current dot from page startPosition to nextPosition. */
    fun playBy(startPosition: Int, nextPosition: Int) {
        select(nextPosition)
    }

    private fun select(position: Int) {
        dots.forEachIndexed { index, dot -> dot.alpha = if (index == position) 1f else 0.4f }
    }
}
