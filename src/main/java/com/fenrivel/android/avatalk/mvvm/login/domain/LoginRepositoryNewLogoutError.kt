/*
 * Logout error callback taking a NetworkException. It posts a non-refresh ListModel carrying the
 * exception's errorMsg, and does nothing when listModel is null.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp

class LoginRepositoryNewLogoutError(
    private val listModel: UnPeekLiveData<ListModel<LoginResp>>?,

    ) : (NetworkException) -> Unit {

    override fun invoke(it: NetworkException) {
        listModel?.postValue(
            ListModel(
                isRefresh = false,
                showError = it.errorMsg
            )
        )
    }
}
