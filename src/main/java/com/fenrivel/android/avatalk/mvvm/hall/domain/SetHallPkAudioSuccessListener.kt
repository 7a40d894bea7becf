/*
 * Success callback for setting hall PK audio that posts a successful ListModel wrapping the
 * response.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class SetHallPkAudioSuccessListener(private val listModel: UnPeekLiveData<ListModel<Any>>) :
    ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        // p1 is passed through unchanged, even when it is null.
        listModel.postValue(ListModel(isSuccess = true, response = p1))
    }

}
