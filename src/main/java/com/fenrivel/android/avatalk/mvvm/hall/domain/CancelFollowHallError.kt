/*
 * Handles a failed unfollow: it wraps the exception's errorMsg in a ListModel with isSuccess false
 * and posts it. Observers can then read both the outcome and the message to show.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.HallFollowResultModel

internal class CancelFollowHallError(  private val listModel: UnPeekLiveData<ListModel<HallFollowResultModel?>?>)
    : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
    }

}
