/*
 * Wraps a successful tribe member list response in a ListModel with isSuccess true and showLoading
 * true, and posts it to the LiveData passed in.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMemberMainModel

class TribeMemberListOnSuccess(private val listModel: UnPeekLiveData<ListModel<TribeMemberMainModel>>) :
    (TribeMemberMainModel) -> Unit {
    override fun invoke(model: TribeMemberMainModel) {
        // postValue delivers the value on the main thread, so any thread may invoke this.
        listModel.postValue(ListModel(showLoading = true, isSuccess = true, response = model))
    }

}
