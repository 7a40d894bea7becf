/*
 * Collects the response of a cached-user login request and acts on the result. On success it puts
 * any UserInfo payload into a LoginModel, saves it as a cache login and marks listModel
 * successful. On failure it clears the cached user info, posts the server message and passes the
 * response, the repository and the view model to LoginRepository.exceptionHandle.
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
import com.fenrivel.android.avatalk.user.UserInfoManager
import kotlinx.coroutines.flow.FlowCollector

internal class NewCacheUserLoginCollector(private val listModel: UnPeekLiveData<ListModel<LoginModel>>?,
                                          private val repository: LoginRepository,
                                          private val baseVMRepository: BaseVMRepository,
                                          private val viewModel: AvatalkBaseViewModel) : FlowCollector<Response<*>> {

    override suspend fun emit(value: Response<*>) {
        if (value.isSucces()) {
            val loginSuccess = LoginModel()
            // If data is null or not a UserInfo, userinfo keeps its default, and the LoginModel is
            // still saved.
            value.data?.run {
                if (this is UserInfo) {
                    loginSuccess.userinfo = this
                }
            }
            LoginManager.getInstance().saveLogin(null, loginSuccess, isCacheLogin = true)
            listModel?.postValue(ListModel(isSuccess = true))
        } else {
            // The cache is cleared before the error is posted and before exceptionHandle runs.
            UserInfoManager.getInstance().userTackClearCacheInfo()
            listModel?.postValue(ListModel(showError = value.getResponseMsg()))
            repository.exceptionHandle(baseVMRepository, value, viewModel)
        }
    }
}
