/*
 * Turns a failed join request into an unsuccessful list state flagged as a refresh and carrying
 * the exception's message, then posts it so observers can show the error.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class ApplyJoinTribeError(private val listModel: UnPeekLiveData<ListModel<String>>) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // postValue lets this run off the main thread.
        listModel.postValue(
            ListModel(
                isRefresh = true,
                isSuccess = false,
                showError = it.errorMsg
            )
        )
    }
}
