/*
 * Error callback for leaving a hall that posts a failed ListModel carrying the exception's
 * errorMsg.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class LeaveHallErrorListener(private val listModel: UnPeekLiveData<ListModel<Any>>?) : ((NetworkException) -> Unit) {
    override fun invoke(it: NetworkException) {
        // If listModel is null, the error is dropped without notice.
        listModel?.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
    }
}
