package com.fenrivel.android.im.uikit.modules.group.member

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The contacts to invite into a group.
 */
class GroupMemberInviteLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
