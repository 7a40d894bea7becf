/*
 * Holds mall state shared by screens using this view model: a gold balance exposed read-only as
 * LiveData, plus one-shot event streams for purchase success and purchase failure.
 */
package com.fenrivel.android.avatalk.mvvm.mall.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsPurchaseSuccessModel

class MallScopeViewModel: AvatalkBaseViewModel() {
    private var _mGoldCount = MutableLiveData<Long>()

    val mGoldCount: LiveData<Long>
        get() = _mGoldCount

    val purchaseSuccessLiveData = UnPeekLiveData<GoodsPurchaseSuccessModel>()
    val purchaseFailedLiveData = UnPeekLiveData<GoodsPurchaseSuccessModel>()

    /**
     * postValue lets any thread set the balance; observers get it on the main thread, and quick
     * successive calls may deliver only the last value.
     */
    fun updateGold(gold: Long) {
        _mGoldCount.postValue(gold)
    }
}
