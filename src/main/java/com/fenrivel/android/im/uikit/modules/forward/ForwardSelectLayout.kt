package com.fenrivel.android.im.uikit.modules.forward

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The forward screen: the chats to forward to.
 */
class ForwardSelectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
