/*
 * Handles a NetworkException by posting an unsuccessful ListModel with its errorMsg to the
 * nickname list holder, which postValue allows from a background thread.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import androidx.lifecycle.MutableLiveData

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException

class GetNickNameFailure(private val listModel: MutableLiveData<ListModel<List<String>>>?) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
    }
}
