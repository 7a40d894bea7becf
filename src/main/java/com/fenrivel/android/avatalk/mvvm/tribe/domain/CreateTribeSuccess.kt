/*
 * Posts the created tribe's detail, as returned by the call, in a refreshed, successful list state
 * for observers of the shared live data.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel

internal class CreateTribeSuccess(private val listModel: UnPeekLiveData<ListModel<TribeDetailModel>>) :
    (TribeDetailModel?) -> Unit {
    override fun invoke(p1: TribeDetailModel?) {
        // A null detail is posted as is.
        listModel.postValue(
            ListModel(
                isRefresh = true,
                isSuccess = true,
                response = p1
            )
        )
    }
}
