/*
 * Builds the success callback for the blind gift list. It flags each returned gift as locked or
 * unlocked by comparing the current user's level of the gift's growth type to the level the gift
 * requires. It then hands the configs to the week-star cache check and posts the response as a
 * refresh.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.manager.WeekStarCachedManager
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftData
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.Constants

internal fun blindGiftListSuccess(listModel: UnPeekLiveData<ListModel<GiftData>>?): (GiftData?) -> Unit =
    {
        val userInfo = UserInfoManager.getInstance().userInfo
        userInfo.mark?.charm_level
        // A gift stays locked until the user reaches its required level of the matching type
        it?.config?.forEach { data ->
            if (data.grow_up_type == Constants.LevelUpgrade.TYPE_CHARM) {
                // A missing mark or level counts as 0, so a gift needing charm level 3 stays
                // locked for a user with no mark.
                data.lock = (userInfo.mark?.charm_level ?: 0) < data.grow_up_level
            } else if (data.grow_up_type == Constants.LevelUpgrade.TYPE_ACTIVE) {
                data.lock = (userInfo.mark?.active_level ?: 0) < data.grow_up_level
            } else if (data.grow_up_type == Constants.LevelUpgrade.TYPE_WEALTH) {
                data.lock = (userInfo.mark?.wealth_level ?: 0) < data.grow_up_level
            } else {
                // Gifts with any other growth type are never locked.
                data.lock = false
            }
        }

        WeekStarCachedManager.INSTANCE.checkGiftModels(it?.config)

        listModel?.postValue(
            ListModel(
                response = it,
                isRefresh = true
            )
        )
    }
