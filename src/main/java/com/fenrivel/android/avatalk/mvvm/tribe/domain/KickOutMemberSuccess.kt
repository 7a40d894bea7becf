/*
 * Posts the TribeMemberInfoModel returned after a kick-out as a successful refresh ListModel, on
 * the LiveData given to the constructor.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMemberInfoModel

class KickOutMemberSuccess(private val listModel: UnPeekLiveData<ListModel<TribeMemberInfoModel>>) :
    (TribeMemberInfoModel) -> Unit {
    override fun invoke(model: TribeMemberInfoModel) {
        listModel.postValue(ListModel(isRefresh = true, isSuccess = true, response = model))
    }
}
