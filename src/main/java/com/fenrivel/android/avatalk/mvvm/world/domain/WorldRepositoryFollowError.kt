/*
 * Reports a failed follow request by posting a ListModel with isSuccess false and the exception's
 * errorMsg to an optional LiveData.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.UserInfo

internal class WorldRepositoryFollowError constructor(

    private val listModel: UnPeekLiveData<ListModel<UserInfo>>?
) : Function1<NetworkException, Unit> {
    override fun invoke(it: NetworkException) {
        // With a null listModel the call is skipped, so the error reaches no observer.
        listModel ?.postValue(
            ListModel(
                isSuccess = false,
                showError = it.errorMsg
            )
        )
    }
}
