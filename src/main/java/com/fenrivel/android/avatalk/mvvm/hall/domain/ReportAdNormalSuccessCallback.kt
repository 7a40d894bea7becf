/*
 * Posts a successful, refresh-flagged ListModel holding the raw response to the optional
 * UnPeekLiveData through postValue.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class ReportAdNormalSuccessCallback(private val listModel: UnPeekLiveData<ListModel<Any?>>?): (Any?) -> Unit {
    override fun invoke(it: Any?) {
        listModel?.run {
            postValue(ListModel<Any?>(isSuccess = true, isRefresh = true, response = it))
        }
    }
}
