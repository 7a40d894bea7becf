/*
 * Posts a failed tribe rank list request to the LiveData passed in, as a ListModel with the
 * exception's errorMsg and isSuccess false.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeRankModel

class TribeRankListOnError(private val listModel: UnPeekLiveData<ListModel<TribeRankModel>>) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // showLoading is not passed, matching the hall list error handler rather than the tribe
        // list one.
        listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
    }

}
