package com.fenrivel.android.im.uikit.modules.forward

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The list part of the forward screen.
 */
class ForwardSelectListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
