/*
 * Posts a refreshed, successful list state whose response is the gid passed in, not the server
 * result.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class ApplyJoinTribeSuccess(
    private val listModel: UnPeekLiveData<ListModel<String>>,
    private val gid:String?
) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null gid is posted as an empty string.
        listModel.postValue(ListModel(isRefresh = true, isSuccess = true, response = gid?:""))
    }
}
