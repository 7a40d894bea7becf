/*
 * Reports a failed network request to observers by posting a failed ListModel that carries the
 * exception's message into the LiveData passed in.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.fenrivel.android.avatalk.mvvm.login.model.ResUserInfo

/**
 * Callback for failure
 */
internal class UpdateUserRegInfoV6Callback(
    private val userInfoUpdated: MutableLiveData<ListModel<ResUserInfo>>
) :
    Function1<NetworkException, Unit> {

    override fun invoke(it: NetworkException) {
        // postValue may be called from a background thread, and observers get the value later on
        // the main thread.
        userInfoUpdated.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
    }
}
