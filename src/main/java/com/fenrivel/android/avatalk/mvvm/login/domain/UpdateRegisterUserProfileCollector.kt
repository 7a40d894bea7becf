/*
 * Collects profile-update responses: on success it stores any returned UserInfo in UserInfoManager
 * and reports success; otherwise it reports the error and hands the response to the repository's
 * exception handling.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.Response
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.user.UserInfoManager

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateRegisterUserProfileCollector<T>(
    private val listModel: UnPeekLiveData<ListModel<Any>>?,
    private val repository: LoginRepository,
    private val baseVMRepository: BaseVMRepository,
    private val viewModel: AvatalkBaseViewModel
) : FlowCollector<Response<*>> {

    override suspend fun emit(value: Response<*>) {
        if (value.isSucces()) {
            val result = value.data
            // Only UserInfo payloads update the cached user; other successful data still produces
            // a success ListModel.
            if (result is UserInfo) {
                UserInfoManager.getInstance().updateUserInfo(result)
            }
            listModel?.setValue(ListModel(isSuccess = true, response = value))
        } else {
            listModel?.setValue(ListModel(isSuccess = false, showError = value.error))
            // The error ListModel is set before exceptionHandle runs, so observers see the failure
            // even if that handling throws.
            repository.exceptionHandle(baseVMRepository, value, viewModel)
        }
    }
}
