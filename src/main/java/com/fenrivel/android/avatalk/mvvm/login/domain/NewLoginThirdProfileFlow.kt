/*
 * Performs the second login step. When the login response succeeded, it stores the refresh token
 * and refresh time in TokenHelper and posts whether the user is new. It then caches the response
 * data in LoginManager whether or not the login succeeded, and returns the profile flow that
 * loginRepository builds from the same response.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.TokenHelper
import com.androidnetworking.retrofit.response.Response
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp

import kotlinx.coroutines.flow.Flow

/**
 * Stores the login tokens and maps the login response to the profile flow.
 */
class NewLoginThirdProfileFlow(private val loginIsNewUser: UnPeekLiveData<Boolean>,
                               private val   loginRepository: LoginRepository) {

    suspend operator fun invoke(response: Response<LoginResp>): Flow<Response<out Any?>> {
        // 第二步，获取用户信息
        if (response.isSucces()) {
            TokenHelper.instance.refreshToken = response.data.token
            TokenHelper.instance.refreshTime = response.data.refresh_time
            // A null is_new_user is posted as false.
            loginIsNewUser.postValue(response.data.is_new_user?:false)
        }
        LoginManager.getInstance().putLoginResp(response.data)
        return loginRepository.getProfileFlow(response)
    }
}
