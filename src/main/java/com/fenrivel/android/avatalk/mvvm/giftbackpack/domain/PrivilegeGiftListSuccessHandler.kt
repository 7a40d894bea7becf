/*
 * Sets a lock flag on each gift in a privilege gift list by comparing the current user's level
 * with the gift's grow_up_level. It then passes the gift list to WeekStarCachedManager and posts
 * the data as a successful refresh to the optional UnPeekLiveData. The gift's grow_up_type selects
 * which level is compared: charm, active or wealth.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.manager.WeekStarCachedManager
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftData
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.Constants

internal class PrivilegeGiftListSuccessHandler(
    private val listModel: UnPeekLiveData<ListModel<GiftData>>?
) : (GiftData?) -> Unit {
    override fun invoke(data: GiftData?) {
        val userInfo = UserInfoManager.getInstance().userInfo
        // A missing mark or level counts as 0, here and in the active and wealth branches below.
        val charmLevel = userInfo.mark?.charm_level ?: 0
        data?.let {
            data.config?.let {
                for (giftModel in it) {
                    if (giftModel.grow_up_type == Constants.LevelUpgrade.TYPE_CHARM) {
                        // A gift is locked while the user's level is below the requirement: charm
                        // 4 against grow_up_level 5 locks it, and 5 against 5 unlocks it.
                        giftModel.lock = charmLevel < giftModel.grow_up_level
                    } else if (giftModel.grow_up_type == Constants.LevelUpgrade.TYPE_ACTIVE) {
                        giftModel.lock = (userInfo.mark?.active_level ?: 0) < giftModel.grow_up_level
                    } else if (giftModel.grow_up_type == Constants.LevelUpgrade.TYPE_WEALTH) {
                        giftModel.lock = (userInfo.mark?.wealth_level ?: 0) < giftModel.grow_up_level
                    } else {
                        // Gifts with any other grow_up_type are never locked.
                        giftModel.lock = false
                    }
                }
            }
        }
        // This runs even when data or its config is null, and by this point every gift's lock flag
        // has already been set.
        WeekStarCachedManager.INSTANCE.checkGiftModels(data?.config)
        // isRefresh is true, and the response is the same data instance whose gifts were just
        // modified.
        listModel?.postValue(
            ListModel(
                isRefresh = true,
                response = data,
                isSuccess = true
            )
        )
    }
}
