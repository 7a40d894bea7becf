/*
 * Handles a successful login response. It saves the request model and the returned LoginModel
 * through LoginManager, then tells observers.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.LoginModel
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.mvvm.login.data.RequestLoginModel

internal
class LoginSuccessCallback(
    private val requestModel: RequestLoginModel,
    private val listModel: UnPeekLiveData<ListModel<Int>>?,
    private val loginSuccess: UnPeekLiveData<Boolean>,
) : (LoginModel) -> Unit {
    override fun invoke(model: LoginModel) {
        // The login is saved before any live data is posted, so observers reacting to loginSuccess
        // see the stored login.
        LoginManager.getInstance().saveLogin(requestModel, model)
        // When listModel is null, only loginSuccess is posted.
        listModel?.postValue(
            ListModel(
                isSuccess = true
            )
        )
        loginSuccess.postValue(true)
    }
}
