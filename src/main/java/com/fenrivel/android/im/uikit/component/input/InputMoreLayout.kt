package com.fenrivel.android.im.uikit.component.input

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The grid row of actions of the "more" panel.
 */
class InputMoreLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
