/*
 * Publishes a fetched category-info page, telling observers whether to reset their list or extend
 * it based on the requested page.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.CategoryInfoModel

class GetCategoryInfoOnSuccess(private val listMode: UnPeekLiveData<ListModel<CategoryInfoModel>>,
                               private val page: Int)
    : (CategoryInfoModel) -> Unit {

    override fun invoke(model: CategoryInfoModel) {
        // With page 1, isRefresh is true and the data replaces the current list. With page 3,
        // isRefresh is false and the data is appended.
        listMode.postValue(ListModel<CategoryInfoModel>(isRefresh = page == 1, isSuccess = true, response = model))
    }
}
