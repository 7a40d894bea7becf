/*
 * Converts a failed mall host load-more request into an unsuccessful ListModel holding the
 * exception's error message, and posts it to the caller's live data.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.MallLoadMoreGoodsModel

internal class MallHostLoadMoreErrorHandler(
    private val listMode: UnPeekLiveData<ListModel<MallLoadMoreGoodsModel>>
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // Observers get only the failure flag and message, with no response.
        listMode.postValue(
            ListModel(
                isSuccess = false,
                showError = it.errorMsg,
            )
        )
    }
}
