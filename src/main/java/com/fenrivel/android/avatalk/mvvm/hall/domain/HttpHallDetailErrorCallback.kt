/*
 * Converts a NetworkException into an unsuccessful ListModel of HallModel and passes it to the
 * optional callback, together with the exception's error code.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel

class HttpHallDetailErrorCallback(
    private val callback: ((ListModel<HallModel>, Int?) -> Unit)?,
) : Function1<NetworkException, Unit> {

    override fun invoke(exception: NetworkException) {
        val listModel = ListModel<HallModel>(showError = exception.errorMsg, isSuccess = false)
        // The success callback passes 0 in this same code slot.
        callback?.invoke(listModel, exception.errCode)
    }
}
