/*
 * Turns a failed welcome-text edit into an unsuccessful ListModel that carries the error message,
 * and posts it to the optional LiveData.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class HallEditWelcomeFailure(private val listModel: UnPeekLiveData<ListModel<Any>>?) :
    (NetworkException) -> Unit {

    override fun invoke(ex: NetworkException) {
        // When the LiveData is null nothing is posted, so no observer learns of the failure.
        listModel?.postValue(
            ListModel(
                isSuccess = false,
                showError = ex.errorMsg
            )
        )
    }

}
