/*
 * Handles an exception thrown by the verification-code login flow by logging it and posting a
 * failed ListModel whose error text comes from ExceptionHandle.handleException; the collector is
 * not used, so nothing is emitted downstream.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.manager.ExceptionHandle
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.Response
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.utils.LogUtils

import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch handler of the verification code login flow: logs the error and posts a failed [ListModel].
 */
class NewLoginByVerificationCodeErrorHandler(private val listModel : UnPeekLiveData<ListModel<Int>>?) {
    suspend operator fun invoke(collector: FlowCollector<Response<*>>, e:Throwable){
        LogUtils.e("LoginRepository=", "newLoginByVerificationCode catch:$e")
        // When listModel is null, only the log line remains.
        listModel?.postValue(
            ListModel(
                isSuccess = false,
                showError = ExceptionHandle.handleException(e).errorMsg
            )
        )
    }
}
