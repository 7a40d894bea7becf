/*
 * Builds a failure callback that posts the network error message to the gift backpack list
 * observers, marked as not a refresh.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftBackPackMainModel

/**
 * postValue lets the callback be invoked from a background thread.
 */
internal fun giftBackPackListError(listModel: UnPeekLiveData<ListModel<GiftBackPackMainModel>>): (NetworkException) -> Unit =
    {
        listModel.postValue(ListModel(showError = it.errorMsg, isRefresh = false))
    }
