/*
 * Reports a failed friend-relation request to observers by posting a failure ListModel of
 * FriendRelation that carries the exception's error message.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.FriendRelation

class RelationShipErrorHandler(
    private val listModel: UnPeekLiveData<ListModel<FriendRelation>>
) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // The model has no response, and isRefresh is true, so observers can treat the failure as
        // a refresh result.
        listModel.postValue(ListModel(isSuccess = false, showError = it.errorMsg, isRefresh = true))
    }
}
