/*
 * Wraps a NetworkException as a failed ListModel holding its error message and hands it to the
 * optional callback.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException

class HallDelAdminErrorCallback(
    private val callback: ((ListModel<Any?>) -> Unit)?,
) : Function1<NetworkException, Unit> {

    override fun invoke(exception: NetworkException) {
        val listModel = ListModel<Any?>(showError = exception.errorMsg, isSuccess = false)
        // With no callback set, the model is built and then dropped.
        callback?.invoke(listModel)
    }
}
