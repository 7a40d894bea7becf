/*
 * Reports a failed PK rule request by posting a ListModel with the exception's errorMsg and
 * isSuccess false to the LiveData it holds.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.PKRuleBaseModel

internal class PkRuleErrorCallback(
    private val listModel: UnPeekLiveData<ListModel<PKRuleBaseModel>>,
) : (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // Only the message text is kept, not the exception itself, so observers see errorMsg
        // alone.
        listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
    }
}
