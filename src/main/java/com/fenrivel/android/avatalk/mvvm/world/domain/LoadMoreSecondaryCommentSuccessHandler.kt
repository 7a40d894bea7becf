/*
 * On a successful secondary-comment page load, tags the model with its parent comment id and page
 * number, then posts it as the ListModel payload.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.SecondCommentMainModel

/**
 * 加载更多二级评论的请求成功后结果处理 lambda
 */
internal class LoadMoreSecondaryCommentSuccessHandler(private val parentCid: String,
                                                      private val page: Int,
                                                      private val listModel: UnPeekLiveData<ListModel<SecondCommentMainModel>>) : (SecondCommentMainModel?) -> Unit {
    override fun invoke(model: SecondCommentMainModel?) {
        // Tagging is skipped for a null model, but the null is still posted as the payload.
        model?.parentCid = parentCid
        model?.page = page
        listModel.postValue(ListModel(false, null, 0, false, false, false, null, true, model, false, null, null, false))
    }
}
