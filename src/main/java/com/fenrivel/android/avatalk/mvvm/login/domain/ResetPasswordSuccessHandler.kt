/*
 * Builds the reset-password success callback: it ignores the response body, marks listModel as
 * successful when present, and sets returnResult to true.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

fun resetPasswordSuccessHandler(
    listModel: UnPeekLiveData<ListModel<Int>>?,
    returnResult: UnPeekLiveData<Boolean>,
): (Any?) -> Unit = {
    listModel?.postValue(ListModel(isSuccess = true))
    returnResult.postValue(true)
}
