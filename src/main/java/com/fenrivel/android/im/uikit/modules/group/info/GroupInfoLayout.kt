package com.fenrivel.android.im.uikit.modules.group.info

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The settings of a group chat.
 */
class GroupInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
