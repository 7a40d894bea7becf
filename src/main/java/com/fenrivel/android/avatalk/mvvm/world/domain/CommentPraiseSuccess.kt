/*
 * Builds the success callback for a praise request, which posts the possibly null
 * CommentPraiseModel as a successful ListModel response.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.CommentPraiseModel

internal fun commentPraiseSuccess(
    listModel: UnPeekLiveData<ListModel<CommentPraiseModel>>
): (CommentPraiseModel?) -> Unit = {
    listModel.postValue(
        ListModel(isSuccess = true,response = it)
    )
}
