/*
 * Builds the failure callback for a praise request, which posts an unsuccessful ListModel with the
 * error message to a LiveData that must not be null.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.CommentPraiseModel

internal fun commentPraiseError(
    listModel: UnPeekLiveData<ListModel<CommentPraiseModel>>
    ): (NetworkException) -> Unit = {
       listModel.postValue(
            ListModel(showError = it.errorMsg, isSuccess = false)
        )
}
