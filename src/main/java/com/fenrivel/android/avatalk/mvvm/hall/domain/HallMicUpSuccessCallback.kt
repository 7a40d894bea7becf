/*
 * Packs a mic up result, possibly null, into a successful ListModel and forwards it to the
 * optional callback. The result is dropped when no callback is given.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel

class HallMicUpSuccessCallback(
    private val callback:((ListModel<HallMicListModel>) -> Unit)? = null
) : (HallMicListModel?) -> Unit {


    override fun invoke(it: HallMicListModel?) {
        callback?.invoke(
            ListModel(isSuccess = true, response = it)
        )
    }
}
