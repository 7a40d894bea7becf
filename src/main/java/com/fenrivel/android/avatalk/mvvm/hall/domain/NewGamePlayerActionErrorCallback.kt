/*
 * Converts a failed player-action request into a ListModel holding the exception's errorMsg and
 * isSuccess false, posted to the given LiveData.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.GameInfoRepModel

internal class NewGamePlayerActionErrorCallback(
    private val listModel: UnPeekLiveData<ListModel<GameInfoRepModel>>
) : (NetworkException) -> Unit {

    override fun invoke(it: NetworkException) {
        // No null check is needed because the LiveData parameter is non-null, so every failure
        // gets posted.
        listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
    }
}
