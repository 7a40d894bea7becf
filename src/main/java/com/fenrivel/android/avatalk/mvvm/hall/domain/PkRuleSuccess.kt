/*
 * Success callback for the PK rule request. Each call, even with a null response, posts a
 * successful ListModel wrapping that response to the given UnPeekLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.PKRuleBaseModel

class PkRuleSuccess(
    private val listModel:UnPeekLiveData<ListModel<PKRuleBaseModel>>
):(PKRuleBaseModel?)->Unit{
    override fun invoke(response: PKRuleBaseModel?) {
        listModel.postValue(
            ListModel(isSuccess = true, response = response)
        )
    }
}
