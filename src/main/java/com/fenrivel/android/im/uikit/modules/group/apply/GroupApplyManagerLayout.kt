package com.fenrivel.android.im.uikit.modules.group.apply

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The requests to join a group.
 */
class GroupApplyManagerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
