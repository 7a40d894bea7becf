/*
 * Lets layout XML set any subset of the four button attributes, mapping each onto the matching
 * Web3CommonButton property.
 */
@file:JvmName("Web3CommonButtonKt")

package com.fenrivel.android.avatalk.base.widget.button

import androidx.databinding.BindingAdapter

@BindingAdapter(
    "bindButtonText",
    "bindButtonTextSize",
    "bindButtonEnabled",
    "bindButtonPaddingHorizontal",
    requireAll = false
)
fun bindWeb3CommonButton(
    web3CommonButton: Web3CommonButton,
    text: String? = "",
    textSize: Float = 15f,
    buttonEnabled: Boolean? = true,
    bindButtonPaddingHorizontal: Float? = 0f,
) {

    web3CommonButton.text = text ?: ""
    // A zero size, which an absent attribute yields, keeps the button's current text size instead
    // of setting it to zero.
    if (textSize != 0f) {
        web3CommonButton.textSize = textSize
    }
    buttonEnabled?.let {
        web3CommonButton.buttonEnabled = it
    }

    bindButtonPaddingHorizontal?.let {
        web3CommonButton.paddingHorizontal = it
    }
}
