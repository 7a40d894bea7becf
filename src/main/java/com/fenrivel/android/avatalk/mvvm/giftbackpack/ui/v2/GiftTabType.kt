/*
 * Maps gift tab codes, which are not consecutive, to their Chinese display names.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2

object GiftTabType {
    // 普通礼物
    const val NORMAL = 1

    //特权礼物
    const val PRIVATE = 2

    //盲盒礼物
    const val BLIND_BOX = 10

    //商城礼物
    const val MALL = 11

    //背包礼物
    const val BAG = 13

    /**
     * Any unknown code, such as 3, falls back to the normal gift name.
     */
    fun giftTabTypeName(@GiftTab giftTab: Int) = when (giftTab) {
        NORMAL -> "普通礼物"
        PRIVATE -> "特权礼物"
        BLIND_BOX -> "盲盒礼物"
        MALL -> "商城礼物"
        BAG -> "礼物背包"
        else -> "普通礼物"
    }
}
