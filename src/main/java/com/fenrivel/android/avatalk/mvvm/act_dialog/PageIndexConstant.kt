/*
 * Holds string identifiers for app pages as compile-time constants, so callers compare against one
 * spelling.
 */
package com.fenrivel.android.avatalk.mvvm.act_dialog

object PageIndexConstant {
    const val PAGE_ALL = "ALL"
    const val PAGE_FEED_PUBLISH_PROCESS = "FEED_PUBLISH_PROCESS"
    const val PAGE_C2C_CALL = "C2C_CALL"
    const val PAGE_HALL = "HALL"
    const val PAGE_TRIBE = "TRIBE"
    const val PAGE_MEET_U = "MEET_U"
    const val PAGE_HOME = "HOME"
    const val PAGE_MALL = "MALL"
    const val PAGE_RECHARGE = "RECHARGE"
    /**
     * The value is MY_BAG, not BAG, so compare values rather than names.
     */
    const val PAGE_BAG = "MY_BAG"
    const val PAGE_VIP = "VIP"
    const val PAGE_HOST_CENTER = "HOST_CENTER"
}
