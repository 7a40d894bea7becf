package com.fenrivel.android.avatalk.mvvm.message.model

/**
 * get_friend has no default, so every request must pick a list.
 */
data class ContactRecommendReq(
    /**
     * false为 avatalk 通讯录
     * true为 avatalk 好友
     */
    val get_friend: Boolean
)
