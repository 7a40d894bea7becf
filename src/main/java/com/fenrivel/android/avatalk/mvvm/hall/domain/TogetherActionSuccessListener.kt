/*
 * Success callback for together actions that wraps the response in a successful ListModel and
 * passes it at once to the supplied function.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel

internal class TogetherActionSuccessListener(private val callback: (ListModel<Any>) -> Unit) :
    ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        ListModel(isSuccess = true, response = p1).also {
            callback(it)
        }
    }
}
