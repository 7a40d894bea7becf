/*
 * Reports a failed set-mic-down call to the optional callback as an untyped ListModel with the
 * error message and isSuccess false. The error code is not passed on.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException

class HallSetMicDownErrorCallback(
    private val callback: ((ListModel<Any?>) -> Unit)? = null
) : (NetworkException) -> Unit {

    override fun invoke(it: NetworkException) {

        callback?.invoke(ListModel<Any?>(showError = it.errorMsg, isSuccess = false))
    }


}
