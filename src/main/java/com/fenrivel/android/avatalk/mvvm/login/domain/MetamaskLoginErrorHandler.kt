/*
 * Reports a failure in the Metamask login flow. It logs the throwable and maps it through
 * ExceptionHandle to the error message shown to the user.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.manager.ExceptionHandle
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.utils.LogUtils

internal
class MetamaskLoginErrorHandler(
    private val listModel: UnPeekLiveData<ListModel<Any>>?,
) {
    fun handle(e: Throwable) {
        LogUtils.e("LoginRepository=", "newLoginByVerificationCode catch:$e")
        // When listModel is null, nothing is posted and the error is only logged.
        listModel?.postValue(ListModel(showError = ExceptionHandle.handleException(e).errorMsg))
    }
}
