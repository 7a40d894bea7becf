/*
 * Success callback for a fans-list request. When the list belongs to the logged-in user, it first
 * syncs the stored fans count, then posts the response as a successful, ended ListModel.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.FansListInfo
import com.fenrivel.android.avatalk.user.UserInfoManager

internal class FansListSuccess(
    private val uid: String?,
    private val listModel: UnPeekLiveData<ListModel<FansListInfo>>?
): (FansListInfo?) -> Unit {
    override fun invoke(fansListInfo: FansListInfo?) {
        // Kotlin == on nullable strings: a null uid matches only when the current uid is also
        // null.
        if (uid == UserInfoManager.getInstance().uid) {
            // A null response or null total leaves the stored count unchanged.
            fansListInfo?.total.let {
                if (it != null) {
                    UserInfoManager.getInstance().updateUserInfoFansCount(it.toInt())
                }
            }
        }
        listModel?.postValue(ListModel(showEnd = true, isSuccess = true, response = fansListInfo))
    }
}
