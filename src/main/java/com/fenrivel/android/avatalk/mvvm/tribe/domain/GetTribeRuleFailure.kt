/*
 * Turns a failed tribe-rule call into an error ListModel and posts it on the LiveData given to the
 * constructor.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeRuleModel

class GetTribeRuleFailure(private val listModel: UnPeekLiveData<ListModel<TribeRuleModel>>) :
    (NetworkException) -> Unit {
    override fun invoke(exception: NetworkException) {
        // showError takes the exception's errorMsg, isRefresh is true and isSuccess is false.
        listModel.postValue(ListModel(showError = exception.errorMsg, isRefresh = true, isSuccess = false))
    }

}
