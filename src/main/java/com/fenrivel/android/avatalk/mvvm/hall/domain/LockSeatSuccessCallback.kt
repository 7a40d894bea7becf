/*
 * Passes a successful, refresh-flagged ListModel holding the possibly null HallMicListModel to the
 * optional callback. No error text is set.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel

class LockSeatSuccessCallback(private val callback: ((ListModel<HallMicListModel?>) -> Unit)?): (HallMicListModel?) -> Unit {
    override fun invoke(it: HallMicListModel?) {
        callback?.invoke(
            ListModel<HallMicListModel?>(isSuccess = true, isRefresh = true, response = it)
        )
    }
}
