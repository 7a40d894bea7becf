/*
 * Caps this frame's width at the window width less 130dp, worked out once at creation, by lowering
 * the width spec before normal frame measuring.
 */
package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fenrivel.android.avatalk.base.utils.DisplayUtils

class MessageContainerFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var maxWidth = -1

    init {
        maxWidth = DisplayUtils.getWindowWidth() - DisplayUtils.dp2px(130f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSP = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val finalWidthSpec =
            MeasureSpec.makeMeasureSpec(if (widthSize >= maxWidth) maxWidth else widthSize, widthSP)
        super.onMeasure(finalWidthSpec, heightMeasureSpec)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
    }
}
