/*
 * Builds the registration success callback, which turns a JoinModel into a saved login. Salt and
 * user info go into a new LoginModel, which LoginManager saves with the request model; the
 * new-user flag is then set and listModel reports success. A null model skips everything,
 * including registerSuccess.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.model.JoinModel
import com.fenrivel.android.avatalk.model.LoginModel
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.mvvm.login.data.RequestLoginModel

fun registerSuccessHandler(
    requestModel: RequestLoginModel,
    listModel: UnPeekLiveData<ListModel<Int>>?,
    registerSuccess: UnPeekLiveData<Boolean>,
): (JoinModel?) -> Unit = {
    it?.also { model ->
        LoginModel().apply {
            salt = model.salt
            userinfo = model.userinfo
            // Only a non-blank gender is sent, as a set-once "sex" user property; a null or blank
            // value sends nothing.
            model.userinfo?.gender?.takeIf { sex -> sex.isNotBlank() }?.let { sex ->
                ThinkDataManager.getInstance().userSetOnce(mapOf("sex" to sex))
            }
        }.let { loginModel ->
            LoginManager.getInstance().saveLogin(requestModel, loginModel)
            LoginManager.getInstance()
                .saveNewUserRegisterFlag("LoginRepository.kt -> register()")
            listModel?.postValue(ListModel(isSuccess = true))
        }
        registerSuccess.postValue(true)
    }
}
