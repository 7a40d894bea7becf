/*
 * Singleton function object that accepts a list response of any element type and returns Unit.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import com.androidnetworking.retrofit.ListModel

private object HallSetMicDownByAdminCallback : Function1<ListModel<Any>, Unit> {

    override fun invoke(listModel: ListModel<Any>) {
        if (!listModel.isSuccess) {
            return
        }
    }
}
