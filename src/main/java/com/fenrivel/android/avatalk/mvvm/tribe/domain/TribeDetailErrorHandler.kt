/*
 * Posts a failed tribe detail request to observers as an error ListModel that holds the
 * exception's message.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailMainModel

internal class TribeDetailErrorHandler(
    private val listModel: UnPeekLiveData<ListModel<TribeDetailMainModel>>
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // Unlike the hall and live data error handlers, this one also sets isRefresh to true.
        listModel.postValue(ListModel(showError = it.errorMsg, isRefresh = true, isSuccess = false))
    }
}
