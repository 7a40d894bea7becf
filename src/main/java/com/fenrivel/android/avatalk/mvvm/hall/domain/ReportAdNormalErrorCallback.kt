/*
 * Posts a failed ListModel with the exception's errorMsg to the optional UnPeekLiveData. Because
 * postValue is used, this can run off the main thread, and a null LiveData skips it.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class ReportAdNormalErrorCallback(private val listModel: UnPeekLiveData<ListModel<Any?>>?): (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        listModel?.run {
            postValue(ListModel<Any?>(isSuccess = false,showError = it.errorMsg))
        }
    }
}
