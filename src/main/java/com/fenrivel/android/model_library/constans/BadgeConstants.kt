/*
 * Holds badge key strings plus one mutable in-memory flag that resets on each process start.
 */
package com.fenrivel.android.model_library.constans

object BadgeConstants {
    // 场景消息中心
    const val SCENE_MESSAGE_CENTER = "ACT_NOTICE_UNREAD"

    // 账户安全
    const val ACCOUNT_SECURITY = "ACCOUNT_SECURITY"

    // 账户安全应用内红点是否已点击
    var accountSecurityHasClick = false
}
