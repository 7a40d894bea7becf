/*
 * Wraps the fetched HallModel, possibly null, in a successful ListModel and gives it to the
 * optional callback.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel

class HttpHallDetailSuccessCallback(
    private val callback: ((ListModel<HallModel>, Int?) -> Unit)?,
) : Function1<HallModel?, Unit> {

    override fun invoke(data: HallModel?) {
        val listModel = ListModel<HallModel>( isSuccess = true, response = data)
        // Here 0 fills the code slot that the error callback fills with errCode.
        callback?.invoke(listModel, 0)
    }
}
