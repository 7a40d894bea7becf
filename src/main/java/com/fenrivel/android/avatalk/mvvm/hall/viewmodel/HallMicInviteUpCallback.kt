/*
 * Response handler that runs the optional callback only when the request fails; a success or a
 * null callback does nothing.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import com.androidnetworking.retrofit.ListModel

private class HallMicInviteUpCallback(
    private val callback: (() -> Unit)?
) : Function1<ListModel<Any>, Unit> {

    override fun invoke(listModel: ListModel<Any>) {
        if (!listModel.isSuccess && callback != null) {
            callback.invoke()
        }
    }
}
