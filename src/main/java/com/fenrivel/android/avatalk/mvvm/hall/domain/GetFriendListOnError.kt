/*
 * Turns a NetworkException into a failed ListModel for an UnPeekLiveData that may be null.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.rsp.FriendListRsp

internal class GetFriendListOnError(
    private val listModel: UnPeekLiveData<ListModel<FriendListRsp>>?
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // With a null listModel the error is dropped; otherwise only errorMsg is posted, and this
        // may run on any thread.
        listModel?.postValue(
            ListModel(
                isSuccess = false,
                showError = it.errorMsg
            )
        )
    }
}
