/*
 * Wraps a delivered HallBasicInfoModel in a successful ListModel and hands it to the optional
 * callback; a null callback means nothing happens.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel

class OwnHallInfoSuccess(
    private val callback: ((ListModel<HallBasicInfoModel>) -> Unit)?
) : Function1<HallBasicInfoModel, Unit> {

    override fun invoke(model: HallBasicInfoModel) {
        callback?.invoke(ListModel(isSuccess = true, response = model))
    }
}
