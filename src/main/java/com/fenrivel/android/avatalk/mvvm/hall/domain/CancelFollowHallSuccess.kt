/*
 * Handles a successful unfollow by posting a ListModel with isSuccess true that carries the server
 * result. It is the counterpart of CancelFollowHallError, which posts the failed form.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.HallFollowResultModel

internal class CancelFollowHallSuccess(  private val listModel: UnPeekLiveData<ListModel<HallFollowResultModel?>?>)
    : (HallFollowResultModel?) -> Unit {
    override fun invoke(p1: HallFollowResultModel?) {
        // Reports success even when the body is null; response is then null.
        listModel.postValue(
            ListModel(
                isSuccess = true,
                response = p1
            )
        )
    }

}
