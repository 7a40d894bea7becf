/*
 * Shows a row of small rounded bars, one per page, with a wider, recolored bar for the current
 * page. setPageSize rebuilds the children, all in the normal state. setSelectedIndex turns every
 * bar back to normal and then widens the chosen one, so setPageSize must run first or selections
 * are ignored.
 */
package com.fenrivel.android.avatalk.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.DrawableHelper
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class BannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = HORIZONTAL
    }

    /**
     * Pixel sizes and resolved colors are shared by every instance: normal bars are 4dp by 2dp and
     * the selected bar is 10dp by 2dp.
     */
    companion object {
        val SELECTED_WIDTH: Int = DisplayUtils.dp2px(10f)
        val NORMAL_WIDTH = DisplayUtils.dp2px(4f)
        val NORMAL_HEIGHT = DisplayUtils.dp2px(2f)

        val NORMAL_COLOR: Int = ResourcesUtils.getColor(R.color.black_transparent_30)
        val SELECTED_COLOR: Int = ResourcesUtils.getColor(R.color.btn_color_primary_end)
    }

    fun setPageSize(pageSize: Int) {
        removeAllViews()
        for (i in 0 until pageSize) {
            val v = View(context)
            setNormalState(v)

            // The cast holds because setNormalState gave the fresh view LinearLayout params. The
            // 3dp start margin is set before addView and also applies to the first bar.
            val layoutParams = v.layoutParams as LayoutParams
            layoutParams.marginStart = DisplayUtils.dp2px(3f)
            this.addView(v)
        }
    }

    /**
     * Example: after setPageSize(3), setSelectedIndex(1) gives widths of 4dp, 10dp and 4dp, while
     * setSelectedIndex(3) changes nothing.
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
            // Only width and height are rewritten, so the margin from setPageSize survives
            // repeated switches between states.
            val layoutParams = v.layoutParams
            layoutParams.width = NORMAL_WIDTH
            layoutParams.height = NORMAL_HEIGHT
            v.layoutParams = layoutParams
        }

        v.background = DrawableHelper.createDrawable(NORMAL_COLOR, DisplayUtils.dp2px(2f).toFloat())
    }

    private fun setSelectedState(v: View) {
        if (v.layoutParams == null) {
            v.layoutParams = LayoutParams(SELECTED_WIDTH, NORMAL_HEIGHT)
        } else {
            val layoutParams = v.layoutParams
            layoutParams.width = SELECTED_WIDTH
            layoutParams.height = NORMAL_HEIGHT
            v.layoutParams = layoutParams
        }

        v.background = DrawableHelper.createDrawable(SELECTED_COLOR, DisplayUtils.dp2px(2f).toFloat())
    }
}
