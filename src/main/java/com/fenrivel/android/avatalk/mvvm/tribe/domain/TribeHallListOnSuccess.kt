/*
 * Publishes a successful tribe hall list result to the LiveData passed in, wrapped in a ListModel
 * with isSuccess true and the model as response.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeHallListMainModel

class TribeHallListOnSuccess(private val listModel: UnPeekLiveData<ListModel<TribeHallListMainModel>>) :
    (TribeHallListMainModel) -> Unit {
    override fun invoke(model: TribeHallListMainModel) {
        // showLoading is passed as true even on success, the same as in the tribe list and member
        // list success handlers.
        listModel.postValue(ListModel(showLoading = true, isSuccess = true, response = model))
    }

}
