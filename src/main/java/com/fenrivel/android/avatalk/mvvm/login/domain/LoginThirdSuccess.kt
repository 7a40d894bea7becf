/*
 * Success callback for third-party login. It marks listModel successful, builds a LoginModel from
 * the returned JoinModel, saves it with the login channel, then posts true to loginSuccess.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.common.login.ThirdLoginType
import com.fenrivel.android.avatalk.model.JoinModel
import com.fenrivel.android.avatalk.model.LoginModel
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.mvvm.login.data.RequestLoginModel

internal class LoginThirdSuccess(private val listModel: UnPeekLiveData<ListModel<Int>>?,
                             private val type: ThirdLoginType?,
                             private val loginSuccess: UnPeekLiveData<Boolean>) : (JoinModel?) -> Unit {

    override fun invoke(it: JoinModel?) {
        listModel?.postValue(ListModel(isSuccess = true))
        // Only userinfo and salt are taken from the JoinModel. A null JoinModel gives a LoginModel
        // with both set to null.
        val loginModel = LoginModel().apply { userinfo = it?.userinfo ; salt = it?.salt }
        // A null type gives a null loginMethod.
        LoginManager.getInstance().saveLogin(RequestLoginModel(loginMethod = type?.channel), loginModel)
        loginSuccess.postValue(true)
    }

}
