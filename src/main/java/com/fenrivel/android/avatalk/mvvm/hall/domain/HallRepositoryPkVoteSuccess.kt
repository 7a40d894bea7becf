/*
 * Reports a successful PK vote: as a (PKDetailResponseModel) -> Unit callback, each invoke posts a
 * ListModel with isSuccess true and the model as response, leaving every other field at its
 * default.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel

internal class HallRepositoryPkVoteSuccess constructor(
    private val listModel: UnPeekLiveData<ListModel<PKDetailResponseModel>>
) : (PKDetailResponseModel) -> Unit {
    override fun invoke(model: PKDetailResponseModel) {
        listModel.postValue(ListModel<PKDetailResponseModel>(isSuccess = true, response = model))
    }
}
