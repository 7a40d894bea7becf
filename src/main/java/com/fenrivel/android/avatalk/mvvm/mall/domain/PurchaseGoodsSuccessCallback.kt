package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.MallEventHelper
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsPurchaseSuccessModel

/**
 * 购买成功回调
 */
class PurchaseGoodsSuccessCallback(
    private val skuPid: Int,
    private val goodsId: String,
    private val goodsCatePid: Int,
    private val price: Long,
    private val fromScene: String,
    private val skuId: String,
    private val currency: String,
    val listMode: UnPeekLiveData<ListModel<GoodsPurchaseSuccessModel>>
) :
    (GoodsPurchaseSuccessModel?) -> Unit {
    override fun invoke(model: GoodsPurchaseSuccessModel?) {
        // Stamps skuPid onto the response before it is posted. A null model skips this and the
        // event below.
        model?.sku_pid = skuPid
        // The buy event fires only when is_suc is true. Null or failed results are still posted.
        if (model?.is_suc == true) {
            MallEventHelper.byItemEvent(
                item_id = goodsId,
                item_type = goodsCatePid,
                item_money = price,
                from_scene = fromScene,
                skuid = skuId,
                currency = currency
            )
        }

        // isSuccess is always true here, even for a null model or a failed is_suc, so observers
        // must inspect data.
        listMode.postValue(
            ListModel<GoodsPurchaseSuccessModel>(
                showEnd = true,
                isSuccess = true,
                response = model
            )
        )
    }
}
