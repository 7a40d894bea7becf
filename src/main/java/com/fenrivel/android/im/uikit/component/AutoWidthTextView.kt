/*
 * Measures the text's drawn width plus start and end padding and uses it as the view's width. If
 * that width is larger than the incoming width size, it is set as the measured width at once. The
 * final call to the superclass passes the computed width in place of the incoming width spec.
 */
package com.fenrivel.android.im.uikit.component

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.fenrivel.android.avatalk.base.utils.LogUtils

/**
 *@desc    :文字自适应宽度
 */
class AutoWidthTextView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attr, defStyleAttr) {


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modeW = MeasureSpec.getMode(widthMeasureSpec)
        val modeH = MeasureSpec.getMode(heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        LogUtils.i(
            "anypwxddddd",
            "mode: ${modeW == MeasureSpec.EXACTLY},,,,,w: $width"
        )
        // Width of the whole text as drawn on one line by the current paint.
        val re = paint.measureText(text.toString())
        // Example: text 120.5 px wide with 8 px padding each side gives 136.5, which becomes 136
        // after toInt().
        val realWidth = re + paddingStart + paddingEnd
        LogUtils.i(
            "anypwxddddd",
            "mode: ${modeW == MeasureSpec.EXACTLY},,,,,realWidth: $realWidth"
        )
        if (realWidth > width) {
            setMeasuredDimension(realWidth.toInt(), height)
        }

        // The computed width goes in as the width argument, while the height spec passes through
        // unchanged.
        super.onMeasure(realWidth.toInt(), heightMeasureSpec)
    }
}
