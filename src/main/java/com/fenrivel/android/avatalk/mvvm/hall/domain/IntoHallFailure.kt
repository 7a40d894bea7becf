/*
 * Reports a failed attempt to enter a hall by posting an unsuccessful ListModel, typed to
 * HallModel, that carries the error message; nothing is posted when the LiveData is null.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel

internal class IntoHallFailure(private val listModel: UnPeekLiveData<ListModel<HallModel>>?) :
    (NetworkException) -> Unit {

    override fun invoke(ex: NetworkException) {
        listModel?.postValue(
            ListModel(
                isSuccess = false,
                showError = ex.errorMsg
            )
        )
    }

}
