package com.fenrivel.android.im.uikit.component.gatherimage

import android.content.Context
import android.util.AttributeSet

/**
 * A user's round avatar.
 */
class UserIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CircleImageView(context, attrs)
