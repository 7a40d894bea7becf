/*
 * Turns a failed gift mall list request into a ListModel with the exception's error message and
 * isSuccess false, then posts it to the given UnPeekLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.GiftMallListModel

internal class GiftMallListErrorHandler(
    private val listModel: UnPeekLiveData<ListModel<GiftMallListModel>>
) : (NetworkException) -> Unit {

    /**
     * No response is set, so observers receive only the message and the failure flag.
     */
    override fun invoke(it: NetworkException) {
        listModel.postValue(
            ListModel(
                showError = it.errorMsg,
                isSuccess = false
            )
        )
    }
}
