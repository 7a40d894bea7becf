/*
 * Builds the failure callback for a block request, which posts an unsuccessful, non-refresh
 * ListModel carrying the error message and does nothing when the LiveData is null.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.UserInfo

internal fun blockUserError(
    listModel: UnPeekLiveData<ListModel<UserInfo>>?
): (NetworkException) -> Unit =
    {
        listModel?.postValue(
            ListModel(showError = it.errorMsg, isRefresh = false, isSuccess = false)
        )
    }
