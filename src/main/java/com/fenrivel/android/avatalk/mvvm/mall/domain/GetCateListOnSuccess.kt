/*
 * Posts a successfully fetched category list to observers as a single success state that carries
 * the response model.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.BagCateMainModel

class GetCateListOnSuccess(private val listModel: UnPeekLiveData<ListModel<BagCateMainModel>>)
    : (BagCateMainModel) -> Unit {
    /**
     * One call posts one success value, with the model passed through without changes.
     */
    override fun invoke(model: BagCateMainModel) {
        // No page is tracked here, so isRefresh keeps its default.
        listModel.postValue(ListModel<BagCateMainModel>(isSuccess = true, response = model))
    }
}
