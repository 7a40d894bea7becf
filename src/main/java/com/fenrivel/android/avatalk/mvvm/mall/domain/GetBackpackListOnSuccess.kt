/*
 * Publishes a fetched backpack page to observers, marking whether it starts a fresh list or
 * continues one.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.BackpackCardListModel

class GetBackpackListOnSuccess(private val listMode: UnPeekLiveData<ListModel<BackpackCardListModel>>,
                               private val page: Int)
    : (BackpackCardListModel) -> Unit {

    override fun invoke(model: BackpackCardListModel) {
        // isRefresh depends only on the page this handler was built with: page 1 gives true, so
        // the list is replaced; page 2 or later gives false, so it is appended.
        listMode.postValue(ListModel<BackpackCardListModel>(isRefresh = page == 1, isSuccess = true, response = model))
    }
}
