/*
 * Turns a NetworkException into a failed ListModel that carries its errorMsg and hands it to the
 * callback. When the callback is null, the error is dropped.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException

class HallSetMicUpCallback(private val callback: ((ListModel<Any?>) -> Unit)?): (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        callback?.invoke(
            ListModel<Any?>(isSuccess = false,
                showError = it.errorMsg)
        )
    }
}
