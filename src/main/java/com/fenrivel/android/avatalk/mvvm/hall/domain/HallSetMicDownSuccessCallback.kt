/*
 * Forwards any set-mic-down payload, null included, to the optional callback inside a ListModel
 * marked successful.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel

class HallSetMicDownSuccessCallback(
    private val callback:((ListModel<Any?>) -> Unit)? = null
) : (Any?) -> Unit {


    override fun invoke(it: Any?) {
        callback?.invoke(
            ListModel(isSuccess = true, response = it)
        )
    }
}
