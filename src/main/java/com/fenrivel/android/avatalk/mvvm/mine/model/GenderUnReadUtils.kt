package com.fenrivel.android.avatalk.mvvm.mine.model

import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * Remembers, per logged-in user and per entry point, whether the gender prompt has been seen.
 */
object GenderUnReadUtils {

    private const val SP_NAME = "gender_unread"

    enum class GenderUnReadType {
        MINE,
        USERINFO_EDIT
    }

    /**
     * true once the prompt of this entry point has been seen.
     */
    fun getGenderUnReadStatus(type: GenderUnReadType): Boolean {
        return SPUtils.getInstance(SP_NAME).getBoolean(getKey(type), false)
    }

    fun updateGenderUnReadStatus(type: GenderUnReadType) {
        SPUtils.getInstance(SP_NAME).put(getKey(type), true)
    }

    private fun getKey(type: GenderUnReadType): String {
        return "${type.name}_${UserInfoManager.getInstance().getUid()}"
    }
}
