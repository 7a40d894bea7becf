package com.fenrivel.android.avatalk.mvvm.vip.utils

import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * Remembers, per logged-in user and per entry point, whether the VIP custom-head badge has been
 * seen.
 */
object VipUnreadUtils {

    private const val SP_NAME = "vip_unread"

    enum class VipUnreadType {
        MINE,
        USERINFO,
        USERINFO_EDIT
    }

    /**
     * true once the custom-head entry of this entry point has been seen.
     */
    fun getVipCustomHeadIsUnread(type: VipUnreadType): Boolean {
        return SPUtils.getInstance(SP_NAME).getBoolean(getKey(type), false)
    }

    fun updateVipCustomHeadIsUnread(type: VipUnreadType) {
        SPUtils.getInstance(SP_NAME).put(getKey(type), true)
    }

    private fun getKey(type: VipUnreadType): String {
        return "custom_head_${type.name}_${UserInfoManager.getInstance().getUid()}"
    }
}
