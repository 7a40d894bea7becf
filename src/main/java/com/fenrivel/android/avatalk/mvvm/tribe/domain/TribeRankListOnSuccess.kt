/*
 * Posts a successful tribe rank list response to the LiveData passed in, as a ListModel with
 * isSuccess true and the model as response.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeRankModel

class TribeRankListOnSuccess(private val listModel: UnPeekLiveData<ListModel<TribeRankModel>>) :
    (TribeRankModel) -> Unit {
    override fun invoke(model: TribeRankModel) {
        // This is the only success handler here that does not pass showLoading true.
        listModel.postValue(ListModel(isSuccess = true, response = model))
    }

}
