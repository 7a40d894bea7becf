/*
 * Reports a failed cover request by posting a ListModel with isSuccess false and the exception's
 * errorMsg to the held live data.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.HallGetCover

internal class HallConverErrorCallback(private val listModel: UnPeekLiveData<ListModel<HallGetCover>>?) :
    ((NetworkException) -> Unit) {
    override fun invoke(it: NetworkException) {
        // A null listModel means nothing is posted.
        listModel?.postValue(ListModel<HallGetCover>(showError = it.errorMsg, isSuccess = false))
    }
}
