/*
 * Reports a failed goods detail request by posting an unsuccessful ListModel that carries the
 * exception's error message to the live data the caller supplies.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsDetailModel

internal class MallDetailErrorHandler(
    private val listMode: UnPeekLiveData<ListModel<GoodsDetailModel>>
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // Unlike the detail success path, no response or refresh flag is passed.
        listMode.postValue(
            ListModel(
                isSuccess = false,
                showError = it.errorMsg,
            )
        )
    }
}
