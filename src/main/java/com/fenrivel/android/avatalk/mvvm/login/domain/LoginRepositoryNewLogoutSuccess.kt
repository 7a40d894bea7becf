/*
 * Logout success callback taking a LoginResp that may be null. It copies the refresh token and
 * refresh time into TokenHelper, stores the response through LoginManager, then posts a success
 * ListModel carrying the response.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.TokenHelper
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp

class LoginRepositoryNewLogoutSuccess(
    private val listModel: UnPeekLiveData<ListModel<LoginResp>>?,

    ) : (LoginResp?) -> Unit {
    override fun invoke(it: LoginResp?) {

        TokenHelper.instance.refreshToken = it?.refresh_token
        // If either the response or its refresh_time is null, refreshTime becomes 0L, while
        // refreshToken is set to null.
        TokenHelper.instance.refreshTime = it?.refresh_time ?: 0L

        LoginManager.getInstance().putLoginResp(it)
        // Posts success even when the response is null.
        listModel?.postValue(
            ListModel(
                isSuccess = true,
                isRefresh = true,
                response = it,
            )
        )
    }
}
