package com.fenrivel.android.im.uikit.component.input

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The message input box: up to five lines, then it scrolls.
 */
class HalfLineInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        maxLines = 5
        isVerticalScrollBarEnabled = true
    }
}
