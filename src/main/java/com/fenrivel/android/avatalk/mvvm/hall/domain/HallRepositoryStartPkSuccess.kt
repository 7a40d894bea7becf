/*
 * Reports a successful PK start: as a (PKDetailResponseModel) -> Unit callback, each invoke posts
 * a ListModel with isSuccess true and the model as response, leaving all other fields at their
 * defaults.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel

internal class HallRepositoryStartPkSuccess constructor(
    private val listModel: UnPeekLiveData<ListModel<PKDetailResponseModel>>
) : (PKDetailResponseModel) -> Unit {
    override fun invoke(model: PKDetailResponseModel) {
        listModel.postValue(ListModel<PKDetailResponseModel>(isSuccess = true, response = model))
    }
}
