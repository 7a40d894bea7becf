/*
 * Reports a failed comment post by posting a ListModel with isSuccess false and the exception's
 * errorMsg to the LiveData the success callback also feeds.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.PostCommentResultModel

class WorldRepositoryPostCommentError(private val listModel: UnPeekLiveData<ListModel<PostCommentResultModel>>
)
    : (NetworkException) -> Unit {

    override fun invoke(exception: NetworkException) {
        listModel.postValue(ListModel(isSuccess = false, showError = exception.errorMsg))
    }
}
