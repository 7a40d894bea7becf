/*
 * Builds the reset-password failure callback, which only forwards the error message to listModel;
 * when listModel is null it does nothing.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

fun resetPasswordErrorHandler(
    listModel: UnPeekLiveData<ListModel<Int>>?,
): (NetworkException) -> Unit = {
    listModel?.postValue(ListModel(showError = it.errorMsg))
}
