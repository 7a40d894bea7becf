/*
 * Reports a failed PK start: as a (NetworkException) -> Unit callback, each invoke posts a
 * ListModel with isSuccess false to the injected live data.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel

internal class HallRepositoryStartPkError constructor(
    private val listModel: UnPeekLiveData<ListModel<PKDetailResponseModel>>
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // Only errorMsg is carried; unlike the vote error callback, errCode is not passed on.
        listModel.postValue(
            ListModel<PKDetailResponseModel>(showError = it.errorMsg, isSuccess = false)
        )
    }
}
