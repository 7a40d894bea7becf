/*
 * Lists the string names of screen locations that a banner request can be made for.
 */
package com.fenrivel.android.avatalk.mvvm.banner

/**
 * Because each member is a const val, its string is fixed at compile time and is copied into every
 * place that uses it.
 */
object BannerLocation {
    const val HALL_GIFT = "HALL_GIFT"
    const val RECEIVE_GIFT_LIST = "RECEIVE_GIFT_LIST"
    const val HALL_ACTIVE = "HALL_ACTIVE"
    const val HALL_LIST = "HALL_LIST"
    const val MALL_ACTIVE = "MALL_ACTIVE"
    const val MEDAL_LIST = "MEDAL_LIST"
    const val WORLD = "WORLD"
    const val USER_HOME_PAGE = "USER_HOME_PAGE"
    const val MEET_U_MATE = "MEET_U_MATE"
    const val SEND_GIFT_LIST = "SEND_GIFT_LIST"
    const val HOME = "HOME"
    const val WEB3_CAMPIAIGN = "WEB3_CAMPAIGN"
    const val GAME_CENTER = "GAME_CENTER"
    const val ICEBREAKING_PAGE = "ICEBREAKING_PAGE"
    const val CHARGE = "CHARGE"
}
