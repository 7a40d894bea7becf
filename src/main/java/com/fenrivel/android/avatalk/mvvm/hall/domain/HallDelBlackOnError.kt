/*
 * Posts a failure ListModel with the network exception's error message to the held live data, so
 * observers can show the error.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class HallDelBlackOnError(private val listModel: UnPeekLiveData<ListModel<Any>>?) : Function1<NetworkException, Unit>
{
    override fun invoke(it: NetworkException)
    {
        // Nothing is posted when the live data reference is null.
        listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
    }

}
