/*
 * Holds the string codes for the four gift levels, from ordinary up to epic.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.constant

object GiftConstant {

    object GiftLevel {
        const val LOWER = "lower"  // 普通礼物
        const val MIDDLE = "middle" // 惊喜礼物
        const val HIGH = "high" // 高级礼物
        const val EPIC = "epic" // 史诗礼物
    }
}
