/*
 * Converts a failed blacklist request into a ListModel with isSuccess false and the exception's
 * errorMsg, and posts it so observers of the paged blacklist see the error.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.BlackUserModel

internal class HallBlackListErrorCallback(private val listModel: UnPeekLiveData<ListModel<BaseListModel<BlackUserModel>>>?) :
    ((NetworkException) -> Unit) {
    override fun invoke(it: NetworkException) {
        // Safe call: without a listModel nothing is posted and the error is lost.
        listModel?.postValue(ListModel<BaseListModel<BlackUserModel>>(showError = it.errorMsg, isSuccess = false))
    }
}
