/*
 * Turns a failed comment-list request into an observable failure by posting a ListModel with
 * isSuccess false and the exception's errorMsg as showError.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.FirstCommentMainModel

internal class WorldRepositoryCommentListError constructor(

    private val listModel: UnPeekLiveData<ListModel<FirstCommentMainModel>>
) : Function1<NetworkException, Unit> {
    /**
     * listModel is non-null, so a failure is always posted.
     */
    override fun invoke(it: NetworkException) {
        // postValue can be called from a background thread, and observers receive the value on the
        // main thread.
        listModel.postValue(
            ListModel(
                isSuccess = false,
                showError = it.errorMsg
            )
        )
    }
}
