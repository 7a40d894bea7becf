package com.fenrivel.android.im.uikit.modules.group.member

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The members of a group.
 */
class GroupMemberManagerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
