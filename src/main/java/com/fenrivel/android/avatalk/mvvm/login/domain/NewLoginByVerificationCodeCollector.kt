/*
 * Handles each login response from the verification-code flow. On success it saves the request and
 * the response's user info through LoginManager, then posts a refreshed, successful ListModel and
 * true. On failure it posts a failed ListModel with the response message and false, then passes
 * the response to loginRepository.exceptionHandle. The two LiveData fields are what observers
 * read, and listModel may be null, in which case it is skipped.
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
import com.fenrivel.android.avatalk.mvvm.login.data.RequestLoginModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the verification code login result: saves the login on success, otherwise reports the error.
 */
class NewLoginByVerificationCodeCollector(private val requestModel: RequestLoginModel,private val listModel : UnPeekLiveData<ListModel<Int>>?,
                                          private val loginSuccess: UnPeekLiveData<Boolean>,
                                          private val   loginRepository: LoginRepository,private val baseVMRepository : BaseVMRepository,private val  viewModel : AvatalkBaseViewModel):
    FlowCollector<Response<*>>{

    override suspend fun emit(value: Response<*>) {
        if (value.isSucces()) {
            var loginModel = LoginModel()
            // The data is attached only when it is a UserInfo, so any other payload still saves an
            // empty LoginModel.
            if (value.data != null &&value.data is UserInfo?) {
                loginModel.userinfo = value.data as UserInfo?
            }
            LoginManager.getInstance().saveLogin(requestModel, loginModel)
            listModel?.postValue(
                ListModel(
                    isRefresh = true,
                    isSuccess = true,
                )
            )
            loginSuccess.postValue(true)

        }else{
            listModel?.postValue(
                ListModel(
                    isSuccess = false,
                    showError = value.getResponseMsg()
                )
            )
            loginSuccess.postValue(false)

            // This is called only after both failure values have been posted.
            loginRepository.exceptionHandle(baseVMRepository, value, viewModel)
        }
    }
}
