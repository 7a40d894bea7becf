/*
 * Posts a successful mall index result to the caller's live data with isRefresh false, while the
 * detail and load-more success handlers set it to true.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.MallIndexModel

internal class MallIndexSuccessHandler(
    private val listModel: UnPeekLiveData<ListModel<MallIndexModel>>
) : (MallIndexModel?) -> Unit {
    override fun invoke(model: MallIndexModel?) {
        listModel.postValue(ListModel(isRefresh = false, isSuccess = true, response = model))
    }
}
