/*
 * Failure callback for the hall member list request. It turns a NetworkException into a failed
 * ListModel that carries the error message, and posts that model to the optional UnPeekLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel

class HallListMembersFailure(
    val listModel: UnPeekLiveData<ListModel<BaseListModel<MemberModel>>>?
) : (NetworkException) -> Unit {

    override fun invoke(error: NetworkException) {
        // With no LiveData supplied, the error is silently dropped.
        if (listModel == null) return
        // Only errorMsg is copied; the error code is not passed on.
        listModel.postValue(
            ListModel(
                isSuccess = false,
                showError = error.errorMsg
            )
        )
    }

}
