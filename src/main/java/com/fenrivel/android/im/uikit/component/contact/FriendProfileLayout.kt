package com.fenrivel.android.im.uikit.component.contact

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The profile block of the group apply screen.
 */
class FriendProfileLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
