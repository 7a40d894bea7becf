/*
 * Posts a failed ListModel with the exception's errorMsg and isRefresh false to the unfollow
 * LiveData, or posts nothing when that LiveData is null.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.UserInfo

class WorldRepositoryUnfollowError(private val listModel: UnPeekLiveData<ListModel<UserInfo>>?
): (NetworkException) -> Unit {

    override fun invoke(exception: NetworkException) {
        listModel?.postValue(ListModel(showError = exception.errorMsg, isRefresh = false, isSuccess = false))
    }
}
