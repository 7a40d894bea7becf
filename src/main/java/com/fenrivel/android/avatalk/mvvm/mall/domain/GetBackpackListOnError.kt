/*
 * Reports a failed backpack-list call to observers by posting a failure state into the live data
 * that the success handler writes to as well.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.BackpackCardListModel

class GetBackpackListOnError(private val listMode: UnPeekLiveData<ListModel<BackpackCardListModel>>)
    : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // postValue may be called from a background thread; the message comes from errorMsg, and
        // no response is attached.
        listMode.postValue(ListModel<BackpackCardListModel>(showError = it.errorMsg, isSuccess = false))
    }
}
