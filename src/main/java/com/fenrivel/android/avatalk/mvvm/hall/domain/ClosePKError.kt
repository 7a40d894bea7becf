/*
 * Handles a failed PK close: it posts a ListModel with isSuccess false that holds the exception's
 * errorMsg, so the UI can show why closing failed.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class ClosePKError(  private val listModel: UnPeekLiveData<ListModel<Any?>?>)
    : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
    }

}
