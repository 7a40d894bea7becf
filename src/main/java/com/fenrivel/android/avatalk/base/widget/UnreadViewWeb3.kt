package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The unread badge of the web3 tab bar; drawn like UnreadView.
 */
class UnreadViewWeb3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : UnreadView(context, attrs, defStyleAttr)
