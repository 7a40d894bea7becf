/*
 * Posts an activity config result to the caller's UnPeekLiveData, wrapped in a ListModel.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.ActivityBaseModel

internal class GetActivityConfigOnSuccess(
    private val listModel: UnPeekLiveData<ListModel<ActivityBaseModel>>
) : (ActivityBaseModel?) -> Unit {
    override fun invoke(model: ActivityBaseModel?) {
        // A null model is still posted as a success; isRefresh keeps ListModel's default.
        listModel.postValue(ListModel(response = model, isSuccess = true))
    }
}
