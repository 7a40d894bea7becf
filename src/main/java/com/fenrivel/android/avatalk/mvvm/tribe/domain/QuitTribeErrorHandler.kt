/*
 * Reports a failed quit-tribe request by posting a failure result to the live data the caller
 * supplies.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * 退出部落接口请求异常
 */
internal class QuitTribeErrorHandler(
    private val listModel: UnPeekLiveData<ListModel<String>>
) : (NetworkException) -> Unit {

    override fun invoke(error: NetworkException) {
        // postValue allows this to run off the main thread; only the error message and the failure
        // flag are set.
        listModel.postValue(ListModel(showError = error.errorMsg, isSuccess = false))
    }
}
