/*
 * Backs the purchase dialog. purchaseGoods forwards all purchase details to MallRepository, and
 * the result is posted into goodsPurchaseSuccessLiveData for the dialog to observe.
 */
package com.fenrivel.android.avatalk.mvvm.mall.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.mall.domain.MallRepository
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsPurchaseSuccessModel

class MallPurchaseDialogViewModel(private val repository: MallRepository) : AvatalkBaseViewModel() {

    var goodsPurchaseSuccessLiveData: UnPeekLiveData<ListModel<GoodsPurchaseSuccessModel>> = UnPeekLiveData()

    fun purchaseGoods(
            goodsID: String,
            goodsPid: Int,
            sku_pid: Int,
            price: Long,
            fromScene: String,
            skuid: String,
            goodsCatePid: Int,
            currency: String = ""
    ) {
        // The repository expects fromScene before price, which differs from this method's
        // parameter order. An omitted currency is passed on as an empty string.
        repository.purchaseGoods(
                this,
                goodsID,
                goodsPid,
                sku_pid,
                fromScene,
                price,
                skuid,
                goodsCatePid,
                goodsPurchaseSuccessLiveData,
                currency
        )
    }

}
