package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.manager.ExceptionHandle
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.Response
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

internal class NewLoginErrorHandler constructor(
    private val loginSuccess: UnPeekLiveData<Boolean>,
    private val listModel: UnPeekLiveData<ListModel<Int>>?
){
    /**
     * Logs the error and posts the failure as NewLoginCollector does for a failed response: a
     * failed listModel with the error's message, then loginSuccess false. Nothing is emitted to the
     * collector.
     */
    suspend operator fun invoke(collector: FlowCollector<Response<*>>, e: Throwable) {
        LogUtils.e("LoginRepository=", "newLogin catch $e")
        listModel?.postValue(ListModel(isSuccess = false, showError = ExceptionHandle.handleException(e).errorMsg))
        loginSuccess.postValue(false)
    }

}
