/*
 * Handles a verification-code login response the same way NewLoginResponseHandler does. On success
 * it stores the token and refresh time in TokenHelper and posts the new-user flag. Whether or not
 * the response succeeded, it saves it in LoginManager and returns the repository's profile flow
 * for it.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.TokenHelper
import com.androidnetworking.retrofit.response.Response
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp
import kotlinx.coroutines.flow.Flow

internal class VerificationCodeResponseHandler constructor(
    private val loginIsNewUser: UnPeekLiveData<Boolean>,
    private val repository: LoginRepository
){
    suspend operator fun invoke(it: Response<LoginResp>): Flow<Response<*>> {
        if (it.isSucces()) {
            TokenHelper.instance.refreshToken = it.data.token
            TokenHelper.instance.refreshTime  = it.data.refresh_time
            // A null is_new_user is posted as false.
            loginIsNewUser.postValue(it.data.is_new_user?:false)
        }
        LoginManager.getInstance().putLoginResp(it.data)
        return repository.getProfileFlow(it)
    }

}
