package com.fenrivel.android.model_library.constans

/**
 * @description 游戏圈的类型常量
 */
object GameBannerTypeConstants {
    //游戏置顶后的福利
    const val WELFARE = "WELFARE_TOP"

    //竞技活动
    const val BATTLE_ACTIVITY = "BATTLE_ACTIVITY"

    //充值
    const val CHARGE = "CHARGE"

    //展示充值礼包
    const val SHOW_RECHARGE_GIFT_PACK = "SHOW_RECHARGE_GIFT_PACK"
}
