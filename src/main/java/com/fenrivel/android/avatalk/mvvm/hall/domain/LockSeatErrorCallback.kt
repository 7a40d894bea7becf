/*
 * Converts a NetworkException into a failed ListModel<HallMicListModel?> holding errorMsg for the
 * optional callback. A null callback makes it a no-op.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel

class LockSeatErrorCallback(private val callback: ((ListModel<HallMicListModel?>) -> Unit)?): (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        callback?.invoke(
            ListModel<HallMicListModel?>(isSuccess = false,showError = it.errorMsg)
        )
    }
}
