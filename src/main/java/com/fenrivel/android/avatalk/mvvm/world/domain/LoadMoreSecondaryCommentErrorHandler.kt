/*
 * Reports a failed load of more secondary comments by posting a ListModel with only the
 * exception's error message and no SecondCommentMainModel.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.SecondCommentMainModel

/**
 * 加载更多二级评论的请求出错后结果处理 lambda
 */
internal class LoadMoreSecondaryCommentErrorHandler(private val listModel: UnPeekLiveData<ListModel<SecondCommentMainModel>>) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // Unlike the like handler, listModel is non-null here, so every error is posted.
        listModel.postValue(ListModel(false, it.errorMsg, 0, false, false, false, null, false, null, false, null, null, false))
    }
}
