/*
 * Collects the profile flow that finishes the Metamask login. On success it saves a login built
 * from the returned user info. On failure it posts the error message and passes the response to
 * the repository's exception handling, together with the base repository and view model.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.Response
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.model.LoginModel
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.login.LoginManager

import kotlinx.coroutines.flow.FlowCollector

internal
class MetamaskResponseCollector<T>(
    private val listModel: UnPeekLiveData<ListModel<Any>>?,
    private val repository: LoginRepository,
    private val mBaseVMRepository: BaseVMRepository,
    private val viewModel: AvatalkBaseViewModel,
) : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        if (value.isSucces()) {
            // A new LoginModel is built and only its userinfo is set, and only when the payload is
            // a UserInfo. Any other payload saves a model with nothing filled in.
            val model = LoginModel()
            if (value.data is UserInfo) {
                model.userinfo = value.data
            }
            // A null request model is passed here, while LoginSuccessCallback passes the request
            // it was given.
            LoginManager.getInstance().saveLogin(null, model)
            listModel?.postValue(ListModel(isSuccess = true))
        } else {
            // The error message is posted before the repository handles the failed response.
            listModel?.postValue(ListModel(showError = value.getResponseMsg()))
            repository.exceptionHandle(mBaseVMRepository, value, viewModel)
        }

    }
}
