/*
 * Builds the callback for a sent verification code. It reports success on listModel and posts the
 * server's resend_time, or null when no model came back.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.SendCodeModel

fun sendVerificationCodeHandler(
    listModel: UnPeekLiveData<ListModel<Int>>?,
    resendTime: UnPeekLiveData<Int>,
): (SendCodeModel?) -> Unit = {
    listModel?.postValue(ListModel(isSuccess = true))
    resendTime.postValue(it?.resend_time)
}
