/*
 * Reports a failed follow-hall-list request: as a (NetworkException) -> Unit callback, each invoke
 * posts a ListModel holding the exception's errorMsg with isSuccess false to the injected live
 * data.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.FollowListMainModel

internal class HallRepositoryFollowHallListError constructor(
    private val listModel: UnPeekLiveData<ListModel<FollowListMainModel>>
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        listModel.postValue(
            ListModel<FollowListMainModel>(showError = it.errorMsg, isSuccess = false)
        )
    }
}
