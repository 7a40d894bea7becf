/*
 * Error callback for together actions that builds a failed ListModel from the exception's errorMsg
 * and hands it to the supplied function instead of a LiveData.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException

internal class TogetherActionErrorListener(private val callback: (ListModel<Any>) -> Unit) :
    ((NetworkException) -> Unit) {
    override fun invoke(it: NetworkException) {
        ListModel<Any>(showError = it.errorMsg, isSuccess = false).also {
            // The callback runs at once, on the thread that invoked this listener.
            callback(it)
        }
    }

}
