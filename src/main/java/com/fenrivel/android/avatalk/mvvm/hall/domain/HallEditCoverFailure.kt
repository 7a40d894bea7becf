/*
 * Turns a network failure from a cover edit into a callback call of false, the error code and the
 * error message.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.response.NetworkException

internal class HallEditCoverFailure(private val callback: ((Boolean, Any?, String) -> Unit)?) :
    (NetworkException) -> Unit {

    override fun invoke(ex: NetworkException) {
        callback?.invoke(false, ex.errCode, ex.errorMsg)
    }

}
