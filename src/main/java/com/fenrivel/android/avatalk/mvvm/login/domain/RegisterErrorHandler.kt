/*
 * Builds the registration failure callback. Error code 1009 also raises bind1009Failure. For every
 * error, the message goes to listModel when it is present, and registerSuccess is set to false.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

fun registerErrorHandler(
    bind1009Failure: UnPeekLiveData<Boolean>,
    listModel: UnPeekLiveData<ListModel<Int>>?,
    registerSuccess: UnPeekLiveData<Boolean>,
): (NetworkException) -> Unit = {
    if (it.errCode == 1009) {
        bind1009Failure.postValue(true)
    }
    listModel?.postValue(ListModel(showError = it.errorMsg))
    registerSuccess.postValue(false)
}
