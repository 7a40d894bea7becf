/*
 * Posts a ListModel holding only the error message when the feed request fails, so observers of
 * WorldListDataWithAction see the failure.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel

/**
 * 加载 Feeds 网络请求出错结果处理 lambda
 */
internal class WorldTopicSearchFeedsErrorHandler(private val listModel: UnPeekLiveData<ListModel<WorldViewModel.WorldListDataWithAction>>?) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // With a null listModel, the error is discarded.
        listModel?.postValue(ListModel(false, it.errorMsg, 0, false, false, false, null, false, null, false, null, null, false))
    }
}
