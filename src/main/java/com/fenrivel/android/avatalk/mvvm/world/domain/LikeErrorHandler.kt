/*
 * Turns a failed like or unlike request into a ListModel that carries only the exception's error
 * message, and posts it to the optional FeedPraiseModel live data.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.FeedPraiseModel

/**
 * 发起喜欢的请求出错结果处理 lambda
 */
internal class LikeErrorHandler(private val listModel: UnPeekLiveData<ListModel<FeedPraiseModel>>?) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // A null listModel drops the error silently.
        listModel?.postValue(ListModel(false, it.errorMsg, 0, false, false, false, null, false, null, false, null, null, false))
    }
}
