/*
 * Failure callback for the PK result request that posts a failed ListModel with both the error
 * message and the error code to the required UnPeekLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.PKResuleResponseModel

class PkResultFailure(
    private val listModel: UnPeekLiveData<ListModel<PKResuleResponseModel>>
):(NetworkException) -> Unit{
    override fun invoke(error: NetworkException) {
        // postValue hands the value to the main thread, so this callback may run on any thread.
        listModel.postValue(
            ListModel(
                isSuccess = false,
                showError = error.errorMsg,
                errorCode = error.errCode
            )
        )
    }
}
