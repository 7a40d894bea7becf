/*
 * Posts a failed live data request to observers as a ListModel with isSuccess false and the
 * exception's message, leaving isRefresh at its default.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.LiveDataMainModel

internal class LiveDataErrorHandler(
    private val listModel: UnPeekLiveData<ListModel<LiveDataMainModel>>
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
    }
}
