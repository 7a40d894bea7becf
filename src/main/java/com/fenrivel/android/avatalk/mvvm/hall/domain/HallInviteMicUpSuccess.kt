/*
 * Wraps any returned data in a ListModel flagged successful for the optional callback; with a null
 * callback nothing happens.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel

internal class HallInviteMicUpSuccess(private val callback: ((ListModel<Any?>) -> Unit)?):(Any?)->Unit{
    override fun invoke(data: Any?) {
        callback?.invoke(ListModel(isSuccess = true, response = data))
    }
}
