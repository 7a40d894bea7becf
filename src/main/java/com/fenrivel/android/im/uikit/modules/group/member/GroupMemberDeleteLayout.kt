package com.fenrivel.android.im.uikit.modules.group.member

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The members to remove from a group.
 */
class GroupMemberDeleteLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
