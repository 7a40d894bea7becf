/*
 * Failure callback for a feed-list request: it posts the exception's errorMsg as an unsuccessful
 * ListModel with showEnd false, so the list does not show an end state.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.WorldListData

internal class FeedListFailure(
    private val listModel: UnPeekLiveData<ListModel<WorldListData>>?
): (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        val error = it.errorMsg
        // When listModel is null, nothing is posted.
        listModel?.postValue(ListModel(showError = error, showEnd = false, isSuccess = false))
    }
}
