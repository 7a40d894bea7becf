/*
 * Builds the failure callback for a follow request: given a network error, it posts a failed,
 * non-refresh ListModel carrying the error message.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.UserInfo

internal inline fun followErrorHandler(listModel: UnPeekLiveData<ListModel<UserInfo>>?): (NetworkException)->Unit {
    return {
        listModel?.postValue(ListModel(showError = it.errorMsg, isRefresh = false, isSuccess = false))
    }
}
