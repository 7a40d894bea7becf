/*
 * Converts a theme-request NetworkException into a failed ListModel of ThemeModel whose showError
 * is the exception's errorMsg, then posts it.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.ThemeModel

class HallThemeError(private val listModel: UnPeekLiveData<ListModel<ThemeModel>>?) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // A null live data makes this a no-op.
        listModel?.let { liveData ->
            liveData.postValue(ListModel(
                isSuccess = false,
                showError = it.errorMsg
            ))
        }
    }
}
