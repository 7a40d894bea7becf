/*
 * Wraps a possibly null HallModel in a successful, refresh-flagged ListModel and forwards it with
 * code 0. This is the slot where IntoHallErrorCallback passes errCode.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel

class IntoHallSuccessCallback(private val callback: ((ListModel<HallModel?>,Int) -> Unit)?): (HallModel?) -> Unit {
    override fun invoke(it: HallModel?) {
        callback?.invoke(
            ListModel<HallModel?>(isSuccess = true, isRefresh = true, response = it), 0
        )
    }
}
