/*
 * Handles a successful comment-list response by marking each returned comment as its own parent,
 * then posting a success ListModel that carries the response and an end-of-list flag.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.FirstCommentMainModel

internal class WorldRepositoryCommentListSuccess constructor(

    private val listModel: UnPeekLiveData<ListModel<FirstCommentMainModel>>
) : Function1<FirstCommentMainModel?, Unit> {
    override fun invoke(it: FirstCommentMainModel ?) {
        it ?.comments?.forEach {
            // Each top-level comment gets parentCid equal to its cid, e.g. a comment with cid 42
            // gets parentCid 42.
            it.parentCid = it.cid
        }
        // showEnd is true only when is_more equals 0; a null response gives null == 0, which is
        // false, so showEnd stays false.
        listModel.postValue(
            ListModel(
                isSuccess = true,
                showEnd = it?.is_more == 0,
                response = it
            )
        )
    }
}
