/*
 * Converts a network failure from the mic up call into a failed ListModel. It carries both the
 * error message and the server error code, so callers can branch on the code, and is passed to the
 * optional callback.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel

class HallMicUpErrorCallback(
    private val callback: ((ListModel<HallMicListModel>) -> Unit)? = null
) : (NetworkException) -> Unit {

    override fun invoke(it: NetworkException) {

        callback?.invoke(ListModel<HallMicListModel>(showError = it.errorMsg, errorCode = it.errCode, isSuccess = false))
    }


}
