/*
 * Wraps a fetched TribeRuleModel in a successful ListModel marked as a refresh, and posts it on
 * the LiveData passed to the constructor.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeRuleModel

class GetTribeRuleSuccess(private val listModel: UnPeekLiveData<ListModel<TribeRuleModel>>) :
    (TribeRuleModel) -> Unit {
    override fun invoke(model: TribeRuleModel) {
        listModel.postValue(ListModel(isRefresh = true, isSuccess = true, response = model))
    }
}
