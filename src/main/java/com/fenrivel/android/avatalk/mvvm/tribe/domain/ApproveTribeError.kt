/*
 * Maps a failed approval into an unsuccessful ApproveResultModel list state flagged as a refresh,
 * with the exception's error message, and posts it to the shared live data.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.ApproveResultModel

internal class ApproveTribeError(private val listModel: UnPeekLiveData<ListModel<ApproveResultModel>>) :
    (NetworkException) -> Unit {
    /**
     * No response is passed here, only the message.
     */
    override fun invoke(it: NetworkException) {
        listModel.postValue(
            ListModel(
                isRefresh = true,
                isSuccess = false,
                showError = it.errorMsg
            )
        )
    }
}
