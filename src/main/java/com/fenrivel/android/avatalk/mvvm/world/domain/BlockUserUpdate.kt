/*
 * Applies a successful block locally by deleting the user's cached rows and feeds, broadcasting
 * UpdateFeedUser with the uid, and then posting a success ListModel.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.EventMessage
import com.fenrivel.android.avatalk.model.UserInfo
import org.greenrobot.eventbus.EventBus

internal fun blockUserUpdate(
    repository: WorldRepository, uid: String,
    listModel: UnPeekLiveData<ListModel<UserInfo>>?
){
    repository.userDataDao?.deleteUserDataByUid(uid)
    repository.feedDataDao?.deleteFeedByUid(uid)
    EventBus.getDefault().post(EventMessage("UpdateFeedUser", arrayListOf<String>(uid)))
    // Only the uid is set, so observers can tell which user was blocked.
    var info = UserInfo()
    info.uid = uid
    listModel?.postValue(
        ListModel(isSuccess = true, response = info)
    )
}
