/*
 * Handles a failed tribe member list request by posting a ListModel with the exception's errorMsg,
 * isSuccess false and showLoading true to the LiveData passed in.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMemberMainModel

class TribeMemberListOnError(private val listModel: UnPeekLiveData<ListModel<TribeMemberMainModel>>) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // showLoading true on failure matches the tribe list error handler but not the hall and
        // rank ones.
        listModel.postValue(ListModel(showLoading = true, showError = it.errorMsg, isSuccess = false))
    }

}
