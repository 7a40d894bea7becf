/*
 * Handles a failed verification-code request by posting a failed, non-refresh ListModel carrying
 * the error message, when a target exists, and resetting the resend countdown to zero.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class SendVerificationCodeErrorHandler(
    private val listModel: UnPeekLiveData<ListModel<Int>>?,
    private val resendTime: UnPeekLiveData<Int>
) : (NetworkException) -> Unit {

    override fun invoke(it: NetworkException) {
        listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg, isRefresh = false))
        resendTime.postValue(0)
    }
}
