/*
 * Publishes a failed charm-counter result by putting the exception's error message into an
 * unsuccessful ListModel and posting it to the given UnPeekLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.party.CharmCounterResultModel

class HandleCharmCounterErrorCallback(
    private val listModel: UnPeekLiveData<ListModel<CharmCounterResultModel>>,
) : Function1<NetworkException, Unit> {

    override fun invoke(exception: NetworkException) {
        val model = ListModel<CharmCounterResultModel>(showError = exception.errorMsg, isSuccess = false)
        // postValue can be called from a background thread, and the value reaches observers
        // asynchronously rather than immediately.
        listModel.postValue(model)
    }
}
