/*
 * Wraps the response data, possibly null, in a successful ListModel and passes it to the optional
 * callback.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel

class HallSetAdminSuccessCallback(
    private val callback: ((ListModel<Any?>) -> Unit)?,
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        val listModel = ListModel<Any?>(isSuccess = true, response = data)
        callback?.invoke(listModel)
    }
}
