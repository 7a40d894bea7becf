package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsPurchaseSuccessModel

/**
 * 购买回调
 */
class PurchaseGoodsErrorCallback(
    val listMode: UnPeekLiveData<ListModel<GoodsPurchaseSuccessModel>>
) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // Posts a failed ListModel that carries only errorMsg. showEnd is left at its default,
        // unlike the success path.
        listMode.postValue(
            ListModel<GoodsPurchaseSuccessModel>(
                isSuccess = false,
                showError = it.errorMsg
            )
        )
    }
}
