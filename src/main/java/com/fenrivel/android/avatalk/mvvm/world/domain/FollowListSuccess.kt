/*
 * Posts a fetched follow list as a successful ListModel. When the list belongs to the signed-in
 * user, it also syncs that user's stored follow count from the list total.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.FollowListInfo
import com.fenrivel.android.avatalk.user.UserInfoManager

internal class FollowListSuccess(
    private val uid: String?,
    private val listModel: UnPeekLiveData<ListModel<FollowListInfo>>?
) : (FollowListInfo?) -> Unit {
    override fun invoke(followListInfo: FollowListInfo?) {
        // The count changes only when uid equals UserInfoManager's uid and a result exists. For
        // example, a total of 12 for your own uid sets the count to 12.
        if(uid == UserInfoManager.getInstance().uid && followListInfo!=null) {
            followListInfo.total?.let { total ->
                UserInfoManager.getInstance().updateUserInfoFollowCount(total.toInt())
            }
        }
        // This post happens for every result, including null, with showEnd always true.
        listModel?.postValue(
                ListModel(
                        isSuccess = true,
                        showEnd = true,
                        response = followListInfo
                )
        )
    }
}
