/*
 * Data binding adapters that let layouts set the title bar's three listeners and its isWeb3 flag
 * through custom attributes. Each adapter assigns the matching property, and the property's setter
 * passes the value on to the bar's inner binding.
 */
@file:JvmName("MyQRCodeTitleBarKt")

package com.fenrivel.android.avatalk.mvvm.did.ui.widget

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("MyQRCodeTitleBar_onBackPress")
fun MyQRCodeTitleBar_onBackPress(mMyQRCodeTitleBar: MyQRCodeTitleBar, onBackPress: View.OnClickListener) {
    mMyQRCodeTitleBar.onBackPress = onBackPress
}

@BindingAdapter("MyQRCodeTitleBar_onTabWalletClick")
fun MyQRCodeTitleBar_onTabWalletClick(mMyQRCodeTitleBar: MyQRCodeTitleBar, onTabWalletClick: View.OnClickListener) {
    mMyQRCodeTitleBar.onTabWalletClick = onTabWalletClick
}

@BindingAdapter("MyQRCodeTitleBar_onTabDidClick")
fun MyQRCodeTitleBar_onTabDidClick(mMyQRCodeTitleBar: MyQRCodeTitleBar, onTabDidClick: View.OnClickListener) {
    mMyQRCodeTitleBar.onTabDidClick = onTabDidClick
}

/**
 * A plain Boolean attribute value comes in here; setting the property updates both the field and
 * the bound layout.
 */
@BindingAdapter("MyQRCodeTitleBar_isWeb3")
fun MyQRCodeTitleBar_isWeb3(mMyQRCodeTitleBar: MyQRCodeTitleBar, isWeb3: Boolean) {
    mMyQRCodeTitleBar.isWeb3 = isWeb3
}
