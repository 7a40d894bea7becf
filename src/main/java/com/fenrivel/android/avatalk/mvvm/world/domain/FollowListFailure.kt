/*
 * Converts a follow list network failure into a failed ListModel that holds the error message, and
 * posts it to the given live data.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.FollowListInfo

internal class FollowListFailure(
    private val listModel: UnPeekLiveData<ListModel<FollowListInfo>>?
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // With a null listModel nothing is posted. Other ListModel fields keep their defaults.
        listModel?.postValue(
            ListModel(
                isSuccess = false,
                showError = it.errorMsg,
            )
        )
    }
}
