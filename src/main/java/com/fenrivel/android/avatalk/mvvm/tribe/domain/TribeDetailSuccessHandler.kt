/*
 * Publishes a successful tribe detail result as a ListModel marked isSuccess and isRefresh,
 * carrying the model as the response.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailMainModel

internal class TribeDetailSuccessHandler(
    private val listModel: UnPeekLiveData<ListModel<TribeDetailMainModel>>
) : (TribeDetailMainModel) -> Unit {
    override fun invoke(model: TribeDetailMainModel) {
        listModel.postValue(ListModel(isRefresh = true, isSuccess = true, response = model))
    }
}
