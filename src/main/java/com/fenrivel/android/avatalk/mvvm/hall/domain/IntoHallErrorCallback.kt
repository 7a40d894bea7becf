/*
 * Turns a NetworkException into a failed ListModel<HallModel?> with its errorMsg and forwards that
 * together with the exception's errCode. When the callback is null, nothing happens.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel

class IntoHallErrorCallback(private val callback: ((ListModel<HallModel?>,Int) -> Unit)?): (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        callback?.invoke(
            ListModel<HallModel?>(isSuccess = false, showError = it.errorMsg), it.errCode
        )
    }
}
