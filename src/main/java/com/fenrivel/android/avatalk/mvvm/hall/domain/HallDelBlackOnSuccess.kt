/*
 * Posts a successful, refresh-flagged ListModel wrapping the raw response body to the held live
 * data for observers to react to.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class HallDelBlackOnSuccess(private val listModel: UnPeekLiveData<ListModel<Any>>?) : Function1<Any?, Unit>
{
    override fun invoke(it: Any?)
    {
        // The response may be null and is passed through unchanged.
        listModel?.postValue(ListModel(isRefresh = true, isSuccess = true, response = it))
    }

}
