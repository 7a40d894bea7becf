/*
 * Turns a failed category-list call into a failure state and posts it to the live data that
 * category-list observers read.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.BagCateMainModel

class GetCateListOnError(private val listModel: UnPeekLiveData<ListModel<BagCateMainModel>>)
    : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // Only showError and isSuccess are set here, so observers must check isSuccess before
        // reading response.
        listModel.postValue(ListModel<BagCateMainModel>(showError = it.errorMsg, isSuccess = false))
    }
}
