/*
 * Turns a network failure into an error ListModel that holds the exception's message with
 * isSuccess false, and posts it to the observed live data.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.HallGetCover

internal class HallCoverErrorHandler(
    private val listModel: UnPeekLiveData<ListModel<HallGetCover>>?
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // If no live data was supplied, the failure is dropped.
        listModel?.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
    }
}
