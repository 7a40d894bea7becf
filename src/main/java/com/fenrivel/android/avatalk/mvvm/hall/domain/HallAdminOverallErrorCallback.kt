/*
 * Turns a failed admin-overall request into a ListModel marked unsuccessful, carrying the
 * exception's errorMsg, and posts it to the live data held at construction.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.AdminOverallModel

internal class HallAdminOverallErrorCallback(private val listModel: UnPeekLiveData<ListModel<AdminOverallModel>>?) :
    ((NetworkException) -> Unit) {
    override fun invoke(it: NetworkException) {
        // With a null listModel the error is simply dropped.
        listModel?.postValue(ListModel<AdminOverallModel>(showError = it.errorMsg, isSuccess = false))
    }
}
