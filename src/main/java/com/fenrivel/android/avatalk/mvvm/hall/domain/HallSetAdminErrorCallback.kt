/*
 * Reports a failed network call by putting the exception's error message into a ListModel marked
 * unsuccessful and passing it to the optional callback.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException

class HallSetAdminErrorCallback(
    private val callback: ((ListModel<Any?>) -> Unit)?,
) : Function1<NetworkException, Unit> {

    override fun invoke(exception: NetworkException) {
        val listModel = ListModel<Any?>(showError = exception.errorMsg, isSuccess = false)
        callback?.invoke(listModel)
    }
}
