/*
 * Posts a failed ListModel with the exception's errorMsg and isRefresh false. When the LiveData is
 * null, the failure is discarded.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class WorldRepositoryUnblockUserError(private val listModel: UnPeekLiveData<ListModel<Any>>?): (NetworkException) -> Unit {

    override fun invoke(exception: NetworkException) {
        listModel?.postValue(ListModel(showError = exception.errorMsg, isRefresh = false, isSuccess = false))
    }
}
