/*
 * Builds the success callback for the members-hall request: it attaches the requested uids to the
 * model, lets it fill its map, caches that map, then posts success.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.manager.HallLiveStatusCachedManager
import com.fenrivel.android.avatalk.mvvm.hall.model.GetMembersHallModel

internal inline fun getMembersHallSuccessHandler(uids: List<String>,listModel: UnPeekLiveData<ListModel<GetMembersHallModel>>): (GetMembersHallModel?)->Unit {
    return {
        it?.uids = uids
        it?.fillMap()
        // With a null response the cache receives null.
        HallLiveStatusCachedManager.instance.putCached(it?.map as Map<String, String>?)
        listModel.postValue(ListModel(isSuccess = true, response = it))
    }
}
