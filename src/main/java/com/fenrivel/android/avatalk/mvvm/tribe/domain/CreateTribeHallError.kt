package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * Posts only the exception's message with isSuccess false; showEnd keeps the ListModel default.
 */
class CreateTribeHallError(private val listModel: UnPeekLiveData<ListModel<Any>>) :
    (NetworkException) -> Unit {

    override fun invoke(it: NetworkException) {
        listModel.postValue(
            ListModel(
                showError = it.errorMsg,
                isSuccess = false,
            )
        )
    }

}
