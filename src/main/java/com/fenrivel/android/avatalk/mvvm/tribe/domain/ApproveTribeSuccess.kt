/*
 * Posts the server's approval result, which may be null, as a refreshed, successful list state.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.ApproveResultModel

internal class ApproveTribeSuccess(private val listModel: UnPeekLiveData<ListModel<ApproveResultModel>>) :
    (ApproveResultModel?) -> Unit {
    override fun invoke(p1: ApproveResultModel?) {
        // p1 is passed through unchanged, so a null result still counts as success.
        listModel.postValue(ListModel(isRefresh = true, isSuccess = true, response = p1))
    }
}
