/*
 * Posts a successful follow result to the caller's UnPeekLiveData, wrapped in a ListModel.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.HallFollowResultModel

internal class FollowHallOnSuccess(
    private val listModel: UnPeekLiveData<ListModel<HallFollowResultModel>>
) : (HallFollowResultModel?) -> Unit {
    override fun invoke(model: HallFollowResultModel?) {
        // A null model is still posted as a success, with isRefresh set to true.
        listModel.postValue(ListModel(response = model, isSuccess = true, isRefresh = true))
    }
}
