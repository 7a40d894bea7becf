/*
 * Posts the TribeDetailModel returned after a tribe-info update as a successful refresh ListModel,
 * on the LiveData passed in.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel

class ModifyTribeInfoSuccess(private val listModel: UnPeekLiveData<ListModel<TribeDetailModel>>) :
    (TribeDetailModel) -> Unit {
    override fun invoke(model: TribeDetailModel) {
        listModel.postValue(ListModel(isRefresh = true, isSuccess = true, response = model))
    }
}
