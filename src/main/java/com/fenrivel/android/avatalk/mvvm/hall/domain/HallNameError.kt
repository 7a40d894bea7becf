/*
 * Turns a failed hall-name network call into a failure ListModel that carries the exception's
 * errorMsg, and posts it to the supplied live data. It implements a function type, so it can be
 * passed directly as an error callback.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.HallNameModel

class HallNameError(private val listModel: UnPeekLiveData<ListModel<HallNameModel>>?) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // When no live data was supplied, the error is silently dropped. Only isSuccess and
        // showError are set, so the other ListModel fields keep their defaults.
        listModel?.let { liveData ->
            liveData.postValue(
                ListModel(
                isSuccess = false,
                showError = it.errorMsg
            ))
        }
    }
}
