/*
 * A blank view that takes its width from the parent's measure spec and sets its height to the
 * status bar height of the hosting activity, as reported by ImmersionBar.
 */
package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.base.ext.findActivity

/**
 * 沉浸式状态栏占位的view   高度为status的高度
 */
class StatusBarFullView:View {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // If no activity can be found from the context, the size from super.onMeasure is kept.
        context.findActivity()?.let {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                ImmersionBar.getStatusBarHeight(it)
            )
        }
    }
}
