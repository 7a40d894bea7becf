/*
 * Applies a follow result locally. It copies the remote follow_status into the stored user row,
 * updates the current user's follow count, then posts an "UpdateFeedUser" event carrying the
 * followed uid.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.fenrivel.android.avatalk.base.EventMessage
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.greenrobot.eventbus.EventBus

internal fun WorldRepository.updateFollowState(followUid: String, remoteUserInfo: UserInfo ?){
    // When no local row exists for followUid, the DAO step is skipped, but the count update and
    // the event still happen.
    userDataDao.getUser(followUid) ?.apply {
        this.follow_status = remoteUserInfo?.follow_status
        userDataDao.updateUserData(this)
    }
    // A null response or a null follow_count passes 0.
    UserInfoManager.getInstance().updateUserInfoFollowCount(remoteUserInfo ?.follow_count ?: 0)

    // The event payload is a one-element list, e.g. ["123"] for followUid "123".
    val list = arrayListOf<String>(followUid)
    EventBus.getDefault().post(EventMessage("UpdateFeedUser", list))
}
