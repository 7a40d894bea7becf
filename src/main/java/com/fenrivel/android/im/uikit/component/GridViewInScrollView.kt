package com.fenrivel.android.im.uikit.component

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * A GridView inside a scroll view: it is as tall as all its rows.
 */
class GridViewInScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GridView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val expanded = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expanded)
    }
}
