/*
 * Builds the success callback for the gift backpack list, posting the response unchanged as a
 * refresh.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftBackPackMainModel

/**
 * A null response is posted as is and is not turned into an error.
 */
internal fun giftBackPackListSuccess(listModel: UnPeekLiveData<ListModel<GiftBackPackMainModel>>): (GiftBackPackMainModel?) -> Unit =
    {
        listModel.postValue(
            ListModel(
                response = it,
                isRefresh = true
            )
        )
    }
