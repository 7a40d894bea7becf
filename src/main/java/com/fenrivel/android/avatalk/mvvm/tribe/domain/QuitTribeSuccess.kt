/*
 * Posts a successful refresh ListModel whose response is the quit result's string form.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class QuitTribeSuccess(private val listModel: UnPeekLiveData<ListModel<String>>) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null value becomes the string "null" here.
        listModel.postValue(ListModel(isRefresh = true, isSuccess = true, response = value.toString()))
    }
}
