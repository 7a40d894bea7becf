/*
 * Handles a NetworkException by posting an unsuccessful ListModel with its errorMsg to the
 * optional NFT list holder; with a null holder the failure is silently dropped.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.model.NFTListResponse

class GetNftListFailure(private val listModel: UnPeekLiveData<ListModel<NFTListResponse>>?) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
    }
}
