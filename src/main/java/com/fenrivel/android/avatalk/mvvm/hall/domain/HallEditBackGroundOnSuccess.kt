/*
 * Wraps a possibly null HallBasicInfoModel in a successful, refresh-flagged ListModel and hands it
 * straight to the supplied callback.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel

class HallEditBackGroundOnSuccess(private val callback: ((ListModel<HallBasicInfoModel>) -> Unit)?) : Function1<HallBasicInfoModel?, Unit> {
    override fun invoke(it: HallBasicInfoModel?) {
        // When the callback is null, the result is discarded.
        callback?.invoke(ListModel(isRefresh = true, isSuccess = true, response = it))
    }

}
