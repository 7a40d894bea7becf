/*
 * Posts a successful goods detail result, first replacing the model's currency with the searched
 * currency when one was given.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import android.text.TextUtils
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsDetailModel

internal class MallDetailSuccessHandler(
    private val searchCurrency: String,
    private val listMode: UnPeekLiveData<ListModel<GoodsDetailModel>>
) : (GoodsDetailModel?) -> Unit {
    override fun invoke(model: GoodsDetailModel?) {
        // An empty searchCurrency leaves the model's currency as returned; a null model skips the
        // assignment but is still posted.
        if (!TextUtils.isEmpty(searchCurrency)) {
            model?.currency = searchCurrency
        }
        // isRefresh is true here, while the index success handler posts false.
        listMode.postValue(ListModel(isRefresh = true, isSuccess = true, response = model));
    }
}
