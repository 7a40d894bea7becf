/*
 * Turns a network failure into an unsuccessful ListModel of diamond shop items and posts it to the
 * live data passed in.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.goldcoin.model.DiamondShopBean

internal class DiamondsListErrorHandler(
    private val listMode: UnPeekLiveData<ListModel<DiamondShopBean>>,
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // Only the failure flag and error text are set; no response is attached.
        listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
    }
}
