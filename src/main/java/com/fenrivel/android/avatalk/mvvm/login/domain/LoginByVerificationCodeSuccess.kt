/*
 * Success callback for verification-code login that saves the request model and the returned
 * LoginModel through LoginManager, then posts true to loginSuccess.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.LoginModel
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.mvvm.login.data.RequestLoginModel

internal class LoginByVerificationCodeSuccess(private val requestModel: RequestLoginModel,
                                              private val loginSuccess: UnPeekLiveData<Boolean>) : (LoginModel?) -> Unit {

    /**
     * bean may be null and is passed to saveLogin as it is.
     */
    override fun invoke(bean: LoginModel?) {
        LoginManager.getInstance().saveLogin(requestModel, bean)
        loginSuccess.postValue(true)
    }

}
