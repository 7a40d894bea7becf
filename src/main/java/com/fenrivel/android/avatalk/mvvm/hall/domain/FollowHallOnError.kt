/*
 * Turns a NetworkException into a failed ListModel and posts it to the UnPeekLiveData the caller
 * passed in.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.HallFollowResultModel

internal class FollowHallOnError(
    private val listModel: UnPeekLiveData<ListModel<HallFollowResultModel>>
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // postValue hands the value to the main thread, so this may run on any thread; only
        // errorMsg is passed on.
        listModel.postValue(
            ListModel(
                isSuccess = false,
                showError = it.errorMsg
            )
        )
    }
}
