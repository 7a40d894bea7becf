/*
 * Posts a fetched RoleGetModel as a successful ListModel to the same nullable LiveData type that
 * the role error callback uses.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.RoleGetModel

internal class HallGetRoleSuccessCallback(
    private val listGetModel: UnPeekLiveData<ListModel<RoleGetModel>>?,
) : (RoleGetModel) -> Unit {

    override fun invoke(model: RoleGetModel) {
        // Sets isRefresh true alongside the response, and posts nothing when listGetModel is null.
        listGetModel?.postValue(ListModel(isRefresh = true, isSuccess = true, response = model))
    }
}
