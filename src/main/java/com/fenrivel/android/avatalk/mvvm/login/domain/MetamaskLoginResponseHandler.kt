/*
 * Handles the Metamask login response, stores what it returns, and hands the same response to the
 * repository to get the profile flow.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.response.Response
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp

import com.androidnetworking.TokenHelper

import kotlinx.coroutines.flow.Flow

internal
class MetamaskLoginResponseHandler(
    private val loginIsNewUser: UnPeekLiveData<Boolean>,
    private val repository: LoginRepository,
) {
    fun handle(response: Response<LoginResp>): Flow<Response<*>> {
        // The refresh token, refresh time and new-user flag are stored only on success. A null
        // is_new_user is posted as false.
        if (response.isSucces()) {
            response.data.apply {
                TokenHelper.instance.refreshToken = token
                TokenHelper.instance.refreshTime = refresh_time
                loginIsNewUser.postValue(is_new_user ?: false)
            }

        }
        // This runs whether or not the response succeeded, so LoginManager always receives
        // response.data. The profile flow is always requested with the same response.
        LoginManager.getInstance().putLoginResp(response.data)
        return repository.getProfileFlow(response)
    }
}
