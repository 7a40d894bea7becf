package com.fenrivel.android.im.uikit.component.input

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The panel under the input bar that holds the voice, face or "more" fragment.
 */
class InputMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
