/*
 * Converts a failed tribe creation into an unsuccessful TribeDetailModel list state flagged as a
 * refresh, holding the exception's message, and posts it to the live data given at construction.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel

internal class CreateTribeError(private val listModel: UnPeekLiveData<ListModel<TribeDetailModel>>) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // No tribe detail is attached on failure.
        listModel.postValue(
            ListModel(
                isRefresh = true,
                isSuccess = false,
                showError = it.errorMsg
            )
        )
    }
}
