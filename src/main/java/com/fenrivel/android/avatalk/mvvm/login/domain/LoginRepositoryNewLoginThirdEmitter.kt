/*
 * Handles each login response from a flow and reports the result to the UI. On success it builds a
 * LoginModel, saves it through LoginManager with the login method set to type.channel, then posts
 * success to listModel and true to loginSuccess. On failure it posts the response message to
 * listModel, posts false to loginSuccess, and only then hands the response to
 * loginRepository.exceptionHandle. In both branches listModel is posted before loginSuccess, and a
 * null listModel is simply skipped.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.Response
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.common.login.ThirdLoginType
import com.fenrivel.android.avatalk.model.LoginModel
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.mvvm.login.data.RequestLoginModel
import kotlinx.coroutines.flow.FlowCollector

class LoginRepositoryNewLoginThirdEmitter(
    private val type: ThirdLoginType,
    private val listModel: UnPeekLiveData<ListModel<Int>>?,
    private val loginSuccess: UnPeekLiveData<Boolean>,
    private val loginRepository: LoginRepository,
    private val baseVMRepository: BaseVMRepository,
    private val viewModel: AvatalkBaseViewModel,) : FlowCollector<Response<*>>{
    override suspend fun emit(value: Response<*>) {

        if(value.isSucces()){
            val loginModel = LoginModel()
            // When data is null or not a UserInfo, the model is still saved, but its userinfo is
            // never assigned.
            if (value.data is UserInfo){
                value.data.let {
                    loginModel.userinfo = it
                }
            }
            LoginManager.getInstance().saveLogin(RequestLoginModel(loginMethod = type.channel), loginModel)
            listModel?.postValue(
                ListModel(
                    isSuccess = true,
                    isRefresh = true,
                )
            )
            loginSuccess.postValue(true)
        }else{
            listModel?.postValue(
                ListModel(
                    isRefresh = false,
                    showError = value.getResponseMsg(),
                )
            )
            loginSuccess.postValue(false)
            // This runs after both failure posts, so observers see the error state before any
            // further handling.
            loginRepository.exceptionHandle(baseVMRepository,value,viewModel)
        }
    }
}
