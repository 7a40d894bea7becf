/*
 * Shows a row of round page dots, with a larger dot in the selected color for the current page.
 * setPageSize clears the row and rebuilds one normal dot per page. setSelectedIndex resets every
 * dot to normal and then enlarges one, ignoring indices at or above the child count, so pages must
 * be set first.
 */
package com.fenrivel.android.avatalk.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.DrawableHelper
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Normal dots are 4.5dp square and the selected dot is 6dp square, and every dot gets a 3dp
     * start margin.
     */
    companion object {
        val NORMAL_WIDTH = DisplayUtils.dp2px(4.5f)
        val NORMAL_HEIGHT = DisplayUtils.dp2px(4.5f)
        val SELECTED_WIDTH = DisplayUtils.dp2px(6f)
        val SELECTED_HEIGHT = DisplayUtils.dp2px(6f)
        val MARGIN = DisplayUtils.dp2px(3f)

        val NORMAL_COLOR: Int = ResourcesUtils.getColor(R.color.color_d9d9d9)
        val SELECTED_COLOR: Int = ResourcesUtils.getColor(R.color.textColorPrimary)
    }

    init {
        orientation = HORIZONTAL
    }

    fun setPageSize(pageSize: Int) {
        removeAllViews()
        for (i in 0 until pageSize) {
            val v = View(context)
            setNormalState(v)
            val layoutParams = v.layoutParams as LayoutParams
            layoutParams.marginStart = MARGIN
            // Centering the container's content keeps the smaller dots vertically aligned with the
            // taller selected dot.
            gravity = Gravity.CENTER
            this.addView(v)
        }
    }

    /**
     * Example: with 3 dots, setSelectedIndex(0) gives sizes of 6dp, 4.5dp and 4.5dp.
     */
    fun setSelectedIndex(index: Int) {
        if (index >= childCount) return
        reset()

        val childAt = getChildAt(index)
        setSelectedState(childAt)
    }

    private fun reset() {
        val count = childCount
        for (i in 0 until count) {
            val v = getChildAt(i)
            setNormalState(v)
        }
    }

    private fun setNormalState(v: View) {
        if (v.layoutParams == null) {
            v.layoutParams = LayoutParams(NORMAL_WIDTH, NORMAL_HEIGHT)
        } else {
            // Only the size is rewritten, which keeps the margin from setPageSize. Reassigning the
            // params makes the view lay out again at the new size.
            val layoutParams = v.layoutParams
            layoutParams.width = NORMAL_WIDTH
            layoutParams.height = NORMAL_HEIGHT
            v.layoutParams = layoutParams
        }
        // The drawable is built from the color and the dot's own width as a float.
        v.background = DrawableHelper.createDrawable(NORMAL_COLOR, NORMAL_WIDTH.toFloat())
    }

    private fun setSelectedState(v: View) {
        if (v.layoutParams == null) {
            v.layoutParams = LayoutParams(SELECTED_WIDTH, SELECTED_HEIGHT)
        } else {
            val layoutParams = v.layoutParams
            layoutParams.width = SELECTED_WIDTH
            layoutParams.height = SELECTED_HEIGHT
            v.layoutParams = layoutParams
        }
        v.background = DrawableHelper.createDrawable(SELECTED_COLOR, SELECTED_WIDTH.toFloat())
    }
}
