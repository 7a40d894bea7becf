package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * Posts only the exception's message with success false; isEnd keeps the ListModel default.
 */
class CreateTribeHallError(private val listModel: UnPeekLiveData<ListModel<Any>>) :
    (NetworkException) -> Unit {

    override fun invoke(it: NetworkException) {
        listModel.postValue(
            ListModel(
                errorMsg = it.errorMsg,
                success = false,
            )
        )
    }

}
