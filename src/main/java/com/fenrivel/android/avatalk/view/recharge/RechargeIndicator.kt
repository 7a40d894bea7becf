/*
 * Draws a horizontal row of small bar-shaped views, one per page. The selected bar is wider and
 * uses a different colour. setPageSize rebuilds the row from scratch. setSelectedIndex first
 * returns every bar to the normal style and then styles the chosen one, so at most one bar is
 * highlighted at a time.
 */
package com.fenrivel.android.avatalk.view.recharge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.DrawableHelper
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class RechargeIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * These values are computed once, when the companion is first initialised. Selected bars
         * are 6dp wide, normal ones 3dp, and both are 2dp high.
         */
        val SELECTED_WIDTH = DisplayUtils.dp2px(6f)
        val NORMAL_WIDTH = DisplayUtils.dp2px(3f)
        val NORMAL_HEIGHT = DisplayUtils.dp2px(2f)

        val NORMAL_COLOR = 0x665DCE7A
        val SELECTED_COLOR = ResourcesUtils.getColor(R.color.color_text_chat)
    }

    init {
        orientation = HORIZONTAL
    }

    fun setPageSize(pageSize: Int) {
        removeAllViews()
        // Each call discards the old bars and leaves none selected; the caller selects one
        // afterwards.
        for (i in 0 until pageSize) {
            val itemView = View(context)
            setNormalState(itemView)
            // setNormalState has just given the new view LinearLayout params, which makes the cast
            // below hold. Every bar, including the first, gets a 3dp start margin.
            val layoutParams = itemView.layoutParams
            (layoutParams as LayoutParams).marginStart = DisplayUtils.dp2px(3f)
            addView(itemView)
        }
    }

    /**
     * An index at or above the child count is ignored and the current highlight stays. With no
     * bars, every index is ignored.
     */
    fun setSelectedIndex(index: Int) {
        if (index >= childCount) return
        // Reset runs first so that only the new index ends up wide.
        reset()
        val itemView = getChildAt(index)
        setSelectedState(itemView)
    }

    private fun reset() {
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            setNormalState(childAt)
        }
    }

    /**
     * Edits the existing params rather than replacing them, which keeps the start margin set in
     * setPageSize. Reassigning the params makes the view lay itself out again.
     */
    private fun setNormalState(view: View) {
        if (view.layoutParams == null) {
            view.layoutParams = LayoutParams(NORMAL_WIDTH, NORMAL_HEIGHT)
        } else {
            val layoutParams = view.layoutParams
            layoutParams.width = NORMAL_WIDTH
            layoutParams.height = NORMAL_HEIGHT
            view.layoutParams = layoutParams
        }
        view.background = DrawableHelper.createDrawable(NORMAL_COLOR, DisplayUtils.dp2px(2f).toFloat())
    }

    private fun setSelectedState(view: View) {
        if (view.layoutParams == null) {
            view.layoutParams = LayoutParams(SELECTED_WIDTH, NORMAL_HEIGHT)
        } else {
            val layoutParams = view.layoutParams
            layoutParams.width = SELECTED_WIDTH
            layoutParams.height = NORMAL_HEIGHT
            view.layoutParams = layoutParams
        }
        view.background = DrawableHelper.createDrawable(SELECTED_COLOR, DisplayUtils.dp2px(2f).toFloat())
    }
}
