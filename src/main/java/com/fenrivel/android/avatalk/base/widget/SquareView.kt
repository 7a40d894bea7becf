package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container that is as tall as it is wide (grid cells of pictures).
 */
class SquareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
