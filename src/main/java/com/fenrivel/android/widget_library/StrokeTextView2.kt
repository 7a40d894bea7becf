package com.fenrivel.android.widget_library

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

/**
 * The outlined coin text of the reward boxes, whose size the boxes set in pixels.
 */
class StrokeTextView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : StrokeTextView(context, attrs, defStyleAttr) {

    /** Text size in px. */
    var mTextSize: Float
        get() = textSize
        set(value) = setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
}
