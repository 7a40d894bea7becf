/*
 * Error callback for setting hall PK audio that posts a failed ListModel with the exception's
 * errorMsg.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class SetHallPkAudioErrorListener(private val listModel: UnPeekLiveData<ListModel<Any>>) :
    ((NetworkException) -> Unit) {
    override fun invoke(it: NetworkException) {
        // Unlike the leave-hall listeners, listModel is non-null here, so every error is posted.
        listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
    }
}
