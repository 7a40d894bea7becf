/*
 * Forwards a failed request to a plain callback instead of live data, as an unsuccessful ListModel
 * carrying the exception's error message.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel

class HallEditBackGroundOnError(private val callback: ((ListModel<HallBasicInfoModel>) -> Unit)?) : Function1<NetworkException, Unit> {
    override fun invoke(it: NetworkException) {
        // The callback runs directly on whichever thread invokes this handler, and a null callback
        // drops the result.
        callback?.invoke(ListModel(isSuccess = false, showError = it.errorMsg))
    }

}
