/*
 * Final collector of the login chain, turning the profile response into UI state. On success it
 * saves the login through LoginManager, then posts a successful listModel and loginSuccess true.
 * On failure it posts the server message and flags a new user for code 1006. It then posts
 * loginSuccess false and passes the response to the repository's exception handling. All updates
 * use postValue, so emit may run off the main thread, whose name it logs.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.Response
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.LoginModel
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.mvvm.login.data.RequestLoginModel
import kotlinx.coroutines.flow.FlowCollector

internal class NewLoginCollector<T>(
    private val requestModel: RequestLoginModel,
    private val listModel: UnPeekLiveData<ListModel<Int>>?,
    private val loginSuccess: UnPeekLiveData<Boolean>,
    private val loginIsNewUser: UnPeekLiveData<Boolean>,
    private val repository: LoginRepository,
    private val baseVMRepository: BaseVMRepository,
    private val viewModel: AvatalkBaseViewModel,
) : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        LogUtils.d("LoginRepository=", "newLogin collect ${Thread.currentThread().name} $value")
        if (value.isSucces()) {
            var loginModel = LoginModel()
            // When data is not a UserInfo, an empty LoginModel is still saved, so saveLogin runs
            // on every success.
            if (value.data is UserInfo) {
                loginModel.userinfo = value.data
            }
            LoginManager.getInstance().saveLogin(requestModel, loginModel)
            listModel?.postValue(
                ListModel<Int>(
                    isSuccess = true
                )
            )
            loginSuccess.postValue(true)
        } else {
            listModel?.postValue(
                ListModel<Int>(
                    isSuccess = false,
                    showError = value.getResponseMsg()
                )
            )
            // Only code 1006 sets loginIsNewUser, and it is posted before loginSuccess false.
            if (value.getResponseCode() == 1006) {
                loginIsNewUser.postValue(true)
            }
            loginSuccess.postValue(false)
            repository.exceptionHandle(baseVMRepository, value, viewModel)
        }
    }

}
