/*
 * Posts the error message of a failed nickname check to the optional LiveData; with a null
 * LiveData nothing happens.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class CheckNickNameFailure(
    private val listModel: UnPeekLiveData<ListModel<Any>>?,
) : (NetworkException) -> Unit {

    override fun invoke(error: NetworkException) {
        listModel?.postValue(ListModel(showError = error.errorMsg))
    }
}
