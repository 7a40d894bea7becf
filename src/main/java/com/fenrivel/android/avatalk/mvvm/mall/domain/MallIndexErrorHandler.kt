/*
 * Maps a failed mall index request to an unsuccessful ListModel that holds the exception's error
 * message, and posts it to the supplied live data.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.MallIndexModel

internal class MallIndexErrorHandler(
    private val listModel: UnPeekLiveData<ListModel<MallIndexModel>>
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // No response is attached, so observers read only the flag and the message.
        listModel.postValue(
            ListModel(
                isSuccess = false,
                showError = it.errorMsg,
            )
        )
    }
}
