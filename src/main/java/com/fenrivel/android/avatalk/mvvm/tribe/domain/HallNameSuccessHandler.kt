/*
 * Posts a successful hall name result to observers as a ListModel flagged isSuccess and isRefresh,
 * with the model as its response.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.HallNameModel

internal class HallNameSuccessHandler(
    private val listModel: UnPeekLiveData<ListModel<HallNameModel>>
) : (HallNameModel) -> Unit {
    override fun invoke(model: HallNameModel) {
        listModel.postValue(ListModel(isRefresh = true, isSuccess = true, response = model))
    }
}
