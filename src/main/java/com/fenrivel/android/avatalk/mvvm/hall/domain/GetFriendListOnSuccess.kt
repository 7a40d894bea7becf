/*
 * Posts a friend list result, wrapped in a ListModel, to an UnPeekLiveData that may be null.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.rsp.FriendListRsp

internal class GetFriendListOnSuccess(
    private val listModel: UnPeekLiveData<ListModel<FriendListRsp>>?
) : (FriendListRsp?) -> Unit {
    override fun invoke(rsp: FriendListRsp?) {
        // A null rsp still counts as a success with isRefresh true; a null listModel drops it.
        listModel?.postValue(ListModel(response = rsp, isSuccess = true, isRefresh = true))
    }
}
