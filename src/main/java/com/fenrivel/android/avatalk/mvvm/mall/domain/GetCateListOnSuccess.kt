package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.BagCateMainModel

class GetCateListOnSuccess(private val listModel: UnPeekLiveData<ListModel<BagCateMainModel>>)
    : (BagCateMainModel) -> Unit {
    override fun invoke(model: BagCateMainModel) {
        listModel.postValue(ListModel<BagCateMainModel>().apply {
            // No page is tracked here, so isRefresh keeps its default. The content view is always
            // shown on success.
            isShowContentView = true
            isSuccess = true
            listData = model
        })
    }
}
