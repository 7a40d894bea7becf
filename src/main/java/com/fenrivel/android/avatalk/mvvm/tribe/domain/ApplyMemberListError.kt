package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.ApplyMemberMainModel

/**
 * Unlike the other error handlers here, a failure still posts showEnd true alongside the exception's
 * message.
 */
class ApplyMemberListError(private val listModel: UnPeekLiveData<ListModel<ApplyMemberMainModel>>) :
    (NetworkException) -> Unit {

    override fun invoke(it: NetworkException) {
        listModel.postValue(
            ListModel(
                showError = it.errorMsg,
                showEnd = true,
                isSuccess = false,
            )
        )
    }

}
