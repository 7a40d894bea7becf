/*
 * Draws a horizontal row of small rounded bars that marks the current gift page. setPageSize
 * rebuilds one normal bar per page. setSelectedIndex then returns every bar to normal before
 * widening and recoloring the chosen one, so only one bar is highlighted at a time. Changes to
 * normalColor or selectedColor only take effect the next time a bar is restyled.
 */
package com.fenrivel.android.avatalk.view.giftView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.DrawableHelper
import com.fenrivel.android.avatalk.utils.ResourcesUtils

/**
 * Description: 赠送礼物指示器
 */
class GiftIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var normalColor = NORMAL_COLOR
    var selectedColor = SELECTED_COLOR

    companion object {

        /**
         * A selected bar is twice as wide as a normal one (6dp against 3dp), and both are 2dp
         * tall. The values are computed once, when the companion is first used.
         */
        val SELECTED_WIDTH = DisplayUtils.dp2px(6f)
        val NORMAL_WIDTH = DisplayUtils.dp2px(3f)
        val NORMAL_HEIGHT = DisplayUtils.dp2px(2f)
        val NORMAL_COLOR = ResourcesUtils.getColor(R.color.white_50)
        val SELECTED_COLOR = ResourcesUtils.getColor(R.color.white)

    }

    init {
        orientation = HORIZONTAL
    }

    fun setPageSize(pageSize: Int) {
        removeAllViews()
        // With zero or one page the row is hidden, but the loop still creates that many bars.
        visibility = if (pageSize <= 1) GONE else VISIBLE
        var i = 0
        while (i < pageSize) {
            val view = View(context)
            setNormalState(view)
            // This cast holds because setNormalState has just given the view this LinearLayout's
            // LayoutParams.
            val layoutParams = view.layoutParams as LayoutParams
            layoutParams.marginStart = DisplayUtils.dp2px(3f)
            addView(view)
            i++
        }
    }

    fun setSelectedIndex(index: Int) {
        // An index at or beyond the current bar count leaves every bar unchanged, so call
        // setPageSize first.
        if (index >= childCount) {
            return
        }
        reset()
        val childAt = getChildAt(index)
        setSelectedState(childAt)
    }

    private fun reset() {
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            setNormalState(childAt)
        }
    }

    private fun setNormalState(view: View) {
        // A new view gets fresh params, while an existing view keeps its margin and only its width
        // and height change.
        if (view.layoutParams == null) {
            val params = LayoutParams(NORMAL_WIDTH, NORMAL_HEIGHT)
            view.layoutParams = params
        } else {
            var params = view.layoutParams
            params.width = NORMAL_WIDTH
            params.height = NORMAL_HEIGHT
            view.layoutParams = params
        }
        // The 2dp corner radius equals the bar height, which gives the bars rounded ends.
        view.background = DrawableHelper.createDrawable(normalColor, DisplayUtils.dp2px(2f).toFloat())
    }

    private fun setSelectedState(view: View) {
        if (view.layoutParams == null) {
            val params = LayoutParams(SELECTED_WIDTH, NORMAL_HEIGHT)
            view.layoutParams = params
        } else {
            val params = view.layoutParams
            params.width = SELECTED_WIDTH
            params.height = NORMAL_HEIGHT
            view.layoutParams = params
        }
        view.background = DrawableHelper.createDrawable(selectedColor, DisplayUtils.dp2px(2f).toFloat())
    }
}
