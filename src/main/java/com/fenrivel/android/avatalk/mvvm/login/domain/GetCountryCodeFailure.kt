/*
 * Handles a NetworkException by posting an unsuccessful ListModel carrying its errorMsg to the
 * optional holder, and always clears the country code by posting null.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class GetCountryCodeFailure(private val listModel: UnPeekLiveData<ListModel<Int>>?, private val countryCode: UnPeekLiveData<Int>) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
        countryCode.postValue(null)
    }
}
