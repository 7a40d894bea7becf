/*
 * An image view that starts out showing the Web3 sign drawable, because its initializer sets the
 * image without needing a source attribute.
 */
package com.fenrivel.android.avatalk.base.widget.web3

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.fenrivel.android.avatalk.widget.R

/**
 * Web3 标志
 */
class Web3SignView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        setImageResource(R.drawable.web3_sign)
    }
}
