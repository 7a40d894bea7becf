package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.manager.ExceptionHandle
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.Response
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs the throwable and posts the failure as LoginRepositoryNewLoginThirdEmitter does for a
 * failed response: listModel with the error's message, then loginSuccess false. Nothing is emitted.
 */
suspend fun FlowCollector<Response<*>>.newLoginThirdCatch(e:Throwable?, listModel: UnPeekLiveData<ListModel<Int>>?, loginSuccess: UnPeekLiveData<Boolean>){
    LogUtils.e("LoginRepository=","newLoginThird catch $e")
    listModel?.postValue(ListModel(isRefresh = false, showError = ExceptionHandle.handleException(e).errorMsg))
    loginSuccess.postValue(false)
}
