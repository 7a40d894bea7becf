/*
 * Turns a failed role request into a ListModel that carries the exception's errorMsg with
 * isSuccess false, and posts it to the observed LiveData.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.RoleGetModel

internal class HallGetRoleErrorCallback(
    private val listGetModel: UnPeekLiveData<ListModel<RoleGetModel>>?,
) : (NetworkException) -> Unit {

    /**
     * When listGetModel is null, the safe call skips posting, so the error is dropped silently.
     */
    override fun invoke(it: NetworkException) {
        listGetModel?.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
    }
}
