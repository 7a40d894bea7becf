/*
 * Turns a failed shield-friend call into a failure ListModel posted to the shared live data,
 * carrying the exception's errorMsg and isRefresh set to true.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class ShieldFriendErrorHandler(private val listModel: UnPeekLiveData<ListModel<Any>>) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        listModel.postValue(ListModel(isSuccess = false, showError = it.errorMsg, isRefresh = true))
    }
}
