/*
 * Posts an unsuccessful list state carrying the exception's message when assigning an anchor
 * fails.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class AssignAnchorError(private val listModel: UnPeekLiveData<ListModel<String>>) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // isRefresh is not set here, unlike on the success path, so it keeps whatever default
        // ListModel gives it.
        listModel.postValue(
            ListModel(
                isSuccess = false,
                showError = it.errorMsg
            )
        )
    }
}
