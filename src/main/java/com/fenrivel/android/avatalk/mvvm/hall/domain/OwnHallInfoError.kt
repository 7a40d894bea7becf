/*
 * Turns a NetworkException into a failed ListModel that carries only its errorMsg and passes it to
 * the optional callback; a null callback makes this a no-op.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel

class OwnHallInfoError(
    private val callback: ((ListModel<HallBasicInfoModel>) -> Unit)?
) : Function1<NetworkException, Unit> {

    override fun invoke(it: NetworkException) {
        callback?.invoke(ListModel(isSuccess = false, showError = it.errorMsg))
    }
}
