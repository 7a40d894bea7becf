/*
 * Handles a successful PK close by posting a ListModel with isSuccess true that holds whatever
 * untyped body came back, null included.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class ClosePKSuccess(  private val listModel: UnPeekLiveData<ListModel<Any?>?>) :
    (Any?) -> Unit {
    override fun invoke(o: Any?) {
        listModel.postValue(
            ListModel(
                isSuccess = true,
                response = o
            )
        )
    }

}
