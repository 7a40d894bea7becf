/*
 * Reports a failed request by posting an unsuccessful ListModel carrying the exception's error
 * message to the held live data.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class HallDelAdminOnError(private val listModel: UnPeekLiveData<ListModel<Any>>?) : Function1<NetworkException, Unit>
{
    override fun invoke(it:NetworkException)
    {
        // A null live data reference makes this call a silent no-op.
        listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
    }
}
