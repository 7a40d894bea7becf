/*
 * Turns a failed member-mute request's NetworkException into a ListModel carrying its error
 * message, typed for HallMicListModel to match HallMemberMuteSuccess's callback.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel

internal class HallMemberMuteError(private val callback: ((ListModel<HallMicListModel?>) -> Unit)?):(NetworkException)->Unit{
    override fun invoke(exception: NetworkException) {
        callback?.invoke(ListModel(showError = exception.errorMsg))
    }
}
