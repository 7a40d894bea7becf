/*
 * Posts a successful mall host load-more result to the caller's live data with the refresh flag
 * set to true; a null model is posted as it is.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.MallLoadMoreGoodsModel

internal class MallHostLoadMoreSuccessHandler(
    private val listMode:UnPeekLiveData<ListModel<MallLoadMoreGoodsModel>>

) : (MallLoadMoreGoodsModel?) -> Unit {
    override fun invoke(model: MallLoadMoreGoodsModel?) {
        listMode.postValue(ListModel(isRefresh = true, isSuccess = true, response = model));
    }
}
