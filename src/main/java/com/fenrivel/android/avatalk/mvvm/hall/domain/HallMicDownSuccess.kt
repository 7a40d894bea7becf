/*
 * Forwards the mic-down response's HallMicListModel, which may be null, to the optional callback
 * inside a ListModel flagged successful.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel

internal class HallMicDownSuccess(private val callback: ((ListModel<HallMicListModel?>) -> Unit)?):(HallMicListModel?)->Unit{
    override fun invoke(model: HallMicListModel?) {
        callback?.invoke(ListModel(isSuccess = true, response = model))
    }
}
