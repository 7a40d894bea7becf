/*
 * Builds a failure callback that posts the network error message to the all-gifts list observers,
 * marked as not a refresh.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.gift.GiftListModel

/**
 * Unlike the blind gift variant, the target here cannot be null.
 */
internal fun giftAllError(listModel: UnPeekLiveData<ListModel<GiftListModel>>): (NetworkException) -> Unit =
    {
        listModel.postValue(ListModel(showError = it.errorMsg, isRefresh = false))
    }
