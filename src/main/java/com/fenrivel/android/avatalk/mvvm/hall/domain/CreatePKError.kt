/*
 * Handles a failed PK creation: any NetworkException becomes a ListModel with isSuccess false and
 * the exception's errorMsg. It is posted with postValue, so this may run off the main thread.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel

internal class CreatePKError(  private val listModel: UnPeekLiveData<ListModel<PKDetailResponseModel?>?>)
    : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
    }
}
