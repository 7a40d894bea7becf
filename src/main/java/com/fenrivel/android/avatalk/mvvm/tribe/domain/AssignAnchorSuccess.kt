/*
 * Posts a refreshed, successful list state with no response when an anchor assignment succeeds.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class AssignAnchorSuccess(private val listModel: UnPeekLiveData<ListModel<String>>) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The result p1 is discarded.
        listModel.postValue(ListModel(isRefresh = true, isSuccess = true))
    }
}
