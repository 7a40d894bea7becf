/*
 * Turns a failed tribe hall list request into a ListModel that carries the exception's errorMsg
 * with isSuccess false, and posts it to the LiveData passed in.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeHallListMainModel

class TribeHallListOnError(private val listModel: UnPeekLiveData<ListModel<TribeHallListMainModel>>) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // showLoading is not passed here, whereas the tribe list and member list error handlers
        // pass true; postValue lets this run off the main thread.
        listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
    }

}
