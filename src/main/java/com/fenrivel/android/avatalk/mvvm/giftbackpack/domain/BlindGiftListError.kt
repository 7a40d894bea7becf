/*
 * Builds a failure callback that posts the network error message to the blind gift list observers,
 * marked as not a refresh.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftData

/**
 * A null target makes the callback a no-op.
 */
internal fun blindGiftListError(listModel: UnPeekLiveData<ListModel<GiftData>>?): (NetworkException) -> Unit =
    {
        listModel?.postValue(ListModel(showError = it.errorMsg, isRefresh = false))
    }
