/*
 * Converts a failed category-info request into a failure state on the category-info live data,
 * carrying the exception's message for display.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.CategoryInfoModel

class GetCategoryInfoOnError(private val listMode: UnPeekLiveData<ListModel<CategoryInfoModel>>)
    : (NetworkException) -> Unit {
    /**
     * The posted ListModel holds no response, so an error does not pass stale data to observers.
     */
    override fun invoke(it: NetworkException) {
        listMode.postValue(ListModel<CategoryInfoModel>(showError = it.errorMsg, isSuccess = false))
    }
}
