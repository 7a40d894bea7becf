/*
 * Posts a received PKDetailResponseModel as a successful ListModel to the LiveData it was built
 * with; that LiveData is non-null, so each call emits a value.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel

class PkDetailInfoSuccess(
    private val listModel: UnPeekLiveData<ListModel<PKDetailResponseModel>>
) : Function1<PKDetailResponseModel, Unit> {

    override fun invoke(model: PKDetailResponseModel) {
        listModel.postValue(ListModel(isSuccess = true, response = model))
    }
}
