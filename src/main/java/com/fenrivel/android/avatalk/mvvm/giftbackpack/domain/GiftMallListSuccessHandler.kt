/*
 * Wraps a gift mall list result in a ListModel marked isSuccess and posts it to the given
 * UnPeekLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.GiftMallListModel

internal class GiftMallListSuccessHandler(
    private val listModel: UnPeekLiveData<ListModel<GiftMallListModel>>
) : (GiftMallListModel?) -> Unit {

    /**
     * A null data is still posted as a success, so observers must handle a successful model with
     * no response.
     */
    override fun invoke(data: GiftMallListModel?) {
        listModel.postValue(
            ListModel(
                response = data,
                isSuccess = true
            )
        )
    }
}
