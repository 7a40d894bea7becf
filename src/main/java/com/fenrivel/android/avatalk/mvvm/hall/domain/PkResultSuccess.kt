/*
 * Success callback for the PK result request that posts a successful ListModel holding the
 * response to the given UnPeekLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.PKResuleResponseModel

class PkResultSuccess(
    private val listModel: UnPeekLiveData<ListModel<PKResuleResponseModel>>
):(PKResuleResponseModel?)-> Unit {
    override fun invoke(response: PKResuleResponseModel?) {
        // A null response is posted too, as a success with no data.
        listModel.postValue(
            ListModel(
                isSuccess = true,
                response = response
            )
        )
    }
}
