/*
 * Turns a network failure from the mic prohibit call into a failed ListModel that carries the
 * error message, and hands it to the optional callback. A null callback means the error is
 * dropped.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel

class HallMicProhibitErrorCallback(
    private val callback: ((ListModel<HallMicListModel>) -> Unit)? = null
) : (NetworkException) -> Unit {

    override fun invoke(it: NetworkException) {

        callback?.invoke(ListModel<HallMicListModel>(showError = it.errorMsg, isSuccess = false))
    }


}
