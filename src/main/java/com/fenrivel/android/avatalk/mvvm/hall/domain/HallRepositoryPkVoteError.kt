/*
 * Reports a failed PK vote: as a (NetworkException) -> Unit callback, each invoke posts a
 * ListModel with isSuccess false to the injected live data.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel

internal class HallRepositoryPkVoteError constructor(
    private val listModel: UnPeekLiveData<ListModel<PKDetailResponseModel>>
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // Forwards errCode as errorCode along with errorMsg, so observers get the server code as
        // well as the message.
        listModel.postValue(
            ListModel<PKDetailResponseModel>(showError = it.errorMsg, errorCode = it.errCode, isSuccess = false)
        )
    }
}
