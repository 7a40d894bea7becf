/*
 * Gives the title bar click listeners, and each one posts the clicked view to its own LiveData for
 * the host screen to observe. It also holds web3Style, an observable flag that starts as true.
 */
package com.fenrivel.android.avatalk.mvvm.did.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel

/**
 * DESC: 我的二维码
 */
class MyQRCodeViewModel : AvatalkBaseViewModel() {

    val onBackPressLiveData = UnPeekLiveData<View>()
    val onBackPress = View.OnClickListener {
        onBackPressLiveData.value = it
    }

    val onTabWalletClickLiveData = UnPeekLiveData<View>()
    val onTabWalletClick = View.OnClickListener {
        onTabWalletClickLiveData.value = it
    }

    val onTabDidClickLiveData = UnPeekLiveData<View>()
    val onTabDidClick = View.OnClickListener {
        onTabDidClickLiveData.value = it
    }

    /**
     * Starts as true, matching the title bar's own isWeb3 default.
     */
    val web3Style = ObservableField(true)

}
