/*
 * Success callback for leaving a hall that posts a successful ListModel wrapping the response as
 * is.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class LeaveHallSuccessListener(private val listModel: UnPeekLiveData<ListModel<Any>>?) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        // Nothing is posted when listModel is null.
        listModel?.postValue(ListModel(isSuccess = true, response = p1))
    }
}
