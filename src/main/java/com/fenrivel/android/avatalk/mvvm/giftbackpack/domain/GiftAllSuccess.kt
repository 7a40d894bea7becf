/*
 * Builds the success callback for the all-gifts list, which posts the response unchanged as a
 * refresh, including when it is null.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.gift.GiftListModel
import com.fenrivel.android.avatalk.user.UserInfoManager

internal fun giftAllSuccess(listModel: UnPeekLiveData<ListModel<GiftListModel>>): (GiftListModel?) -> Unit =
    {
        val userInfo = UserInfoManager.getInstance().userInfo

        listModel.postValue(
            ListModel(
                response = it,
                isRefresh = true
            )
        )
    }
