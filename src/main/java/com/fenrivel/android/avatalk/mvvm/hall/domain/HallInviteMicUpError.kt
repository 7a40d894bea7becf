/*
 * Turns a NetworkException from the invite-mic-up request into a ListModel whose showError holds
 * its message, for the optional callback.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException

internal class HallInviteMicUpError(private val callback: ((ListModel<Any?>) -> Unit)?):(NetworkException)->Unit{
    override fun invoke(exception: NetworkException) {
        callback?.invoke(ListModel(showError = exception.errorMsg))
    }
}
