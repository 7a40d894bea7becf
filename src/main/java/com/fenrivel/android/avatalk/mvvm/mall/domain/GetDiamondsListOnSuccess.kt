/*
 * Posts a fetched diamond shop listing to observers as a success state; no page or refresh flag is
 * tracked here.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.goldcoin.model.DiamondShopBean

class GetDiamondsListOnSuccess(private val listMode: UnPeekLiveData<ListModel<DiamondShopBean>>)
    : (DiamondShopBean) -> Unit {

    override fun invoke(bean: DiamondShopBean) {
        // isRefresh is left at its default, so observers cannot tell a first load from a reload.
        listMode.postValue(ListModel<DiamondShopBean>(isSuccess = true, response = bean))
    }
}
