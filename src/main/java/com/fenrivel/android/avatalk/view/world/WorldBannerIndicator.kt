/*
 * Draws a row of small rounded bars, one per banner page, and marks one of them as the current
 * page. setPageSize must run first: it rebuilds the children, each in the normal state.
 * setSelectedIndex then resets every bar to normal and widens and recolours the chosen one, so
 * only one bar looks selected at a time. Sizes and colours come from the companion object.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.DrawableHelper
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class WorldBannerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        // Children sit side by side, so widening the selected bar pushes the bars after it to the
        // right.
        orientation = HORIZONTAL;
    }
    /**
     * Clears any old bars before adding new ones, so calling it again with a new count does not
     * stack rows; a count of zero leaves the indicator empty.
     */
    fun setPageSize(pageSize:Int){
        removeAllViews();
        for (i in 0 until pageSize) {
            val view = View(context)
            setNormalState(view)
            // The cast holds because setNormalState has just given this fresh View a
            // LinearLayout.LayoutParams.
            val layoutParams = view.layoutParams as LayoutParams
            // The params are changed before addView, so the 3dp start gap is in place when the
            // view is added.
            layoutParams.marginStart = DisplayUtils.dp2px(3f)
            addView(view)
        }
    }
    /**
     * Returns without change when called before setPageSize or with an index past the last bar.
     * For example, with 4 bars an index of 4 is ignored.
     */
    fun setSelectedIndex(index:Int) {
        if (index >= childCount) return;
        reset();
        val child : View = getChildAt(index);
        setSelectedState(child);
    }
    private fun reset() {
        val childCount = childCount;
        for (i in 0 until childCount) {
            val childAt = getChildAt(i);
            setNormalState(childAt);
        }
    }
    /**
     * Reuses an existing params object when there is one, so the 3dp start margin set in
     * setPageSize is kept. Assigning it back makes the view apply the new size.
     */
    private fun setNormalState(view:View){
        if (view.layoutParams == null) {
            view.layoutParams =  LayoutParams(NORMAL_WIDTH,NORMAL_HEIGHT);
        } else {
            val lp = view.layoutParams;
            lp.width = NORMAL_WIDTH;
            lp.height = NORMAL_HEIGHT;
            view.layoutParams = lp;
        }
        view.background = DrawableHelper.createDrawable(
            NORMAL_COLOR,
            (DisplayUtils.dp2px(2f)).toFloat()
        )
    }
    /**
     * Same height as the normal state, but 9dp wide instead of 6dp.
     */
    private fun setSelectedState(view: View){
        if (view.layoutParams == null) {
            view.layoutParams = LayoutParams(SELECTED_WIDTH,NORMAL_HEIGHT);
        } else {
            val lp = view.layoutParams;
            lp.width = SELECTED_WIDTH;
            lp.height = NORMAL_HEIGHT;
            view.layoutParams = lp;
        }
        view.background = DrawableHelper.createDrawable(
            SELECTED_COLOR,
            (DisplayUtils.dp2px(2f)).toFloat()
        )
    }
    /**
     * These values are worked out once, when the class is first used, and are then shared by every
     * indicator.
     */
    companion object{
        val SELECTED_WIDTH = DisplayUtils.dp2px(9f)
        val NORMAL_WIDTH = DisplayUtils.dp2px(6f)
        val NORMAL_HEIGHT = DisplayUtils.dp2px(2f)
        val NORMAL_COLOR = ResourcesUtils.getColor(R.color.white)
        val SELECTED_COLOR = ResourcesUtils.getColor(R.color.colorPrimary)
    }

}
