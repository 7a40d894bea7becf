/*
 * Reports a PK detail failure by posting a ListModel with isSuccess false and the exception's
 * errorMsg to the LiveData; postValue allows calls from any thread.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel

class PkDetailInfoError(
    private val listModel: UnPeekLiveData<ListModel<PKDetailResponseModel>>
) : Function1<NetworkException, Unit> {

    override fun invoke(it: NetworkException) {
        listModel.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
    }
}
