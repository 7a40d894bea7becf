/*
 * Posts a failed lock or unlock as an unsuccessful ListModel that holds the error message; the
 * error code is dropped, unlike in the cover-edit failure callback.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class HallLockUnlockFailure(private val listModel: UnPeekLiveData<ListModel<Any>>?) :
    (NetworkException) -> Unit {

    override fun invoke(ex: NetworkException) {
        listModel?.postValue(
            ListModel(
                isSuccess = false,
                showError = ex.errorMsg
            )
        )
    }

}
