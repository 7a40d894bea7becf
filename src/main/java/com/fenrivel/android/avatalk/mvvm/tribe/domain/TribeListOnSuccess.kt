/*
 * Posts a successful tribe list response to the LiveData passed in, as a ListModel with isSuccess
 * true, showLoading true and the model as response.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMainModel

class TribeListOnSuccess(private val listModel: UnPeekLiveData<ListModel<TribeMainModel>>) :
    (TribeMainModel) -> Unit {
    override fun invoke(model: TribeMainModel) {
        // postValue hands the value to the main thread, so this callback may be invoked from a
        // background thread.
        listModel.postValue(ListModel(showLoading = true, isSuccess = true, response = model))
    }

}
