package com.fenrivel.android.im.uikit.component.contact

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The contact list of the group create and invite screens.
 */
class ContactListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
