/*
 * Reports a failed privilege gift list request by posting a ListModel with the exception's error
 * message and isSuccess false to the optional UnPeekLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftData

internal class PrivilegeGiftListErrorHandler(
    private val listModel: UnPeekLiveData<ListModel<GiftData>>?
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // With a null listModel the error is dropped, because nothing else is done with the
        // exception.
        listModel?.postValue(
            ListModel(

                showError = it.errorMsg,
                isSuccess = false
            )
        )
    }
}
