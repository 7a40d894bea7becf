/*
 * Holds the relative POST paths for the anchor endpoints; they are const so AnchorService can use
 * them as annotation values.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.domain

object AnchorUrlConstant {
    /**
     * 获取申请__主播状态
     */
    const val GET_ANCHOR_APPLY_STATUS = "guild/anchor/anchorGetApplyStatus"

    /**
     * 个人中心为__主播 ：数据人气图
     */
    const val ANCHOR_LIVE_DATA = "guild/anchor/anchorLiveDataList"

    /**
     * 申请成为__主播配置表
     */
    const val ANCHOR_CONFIG = "guild/anchor/anchorConfigs"

    /**
     * 提交申请__主播
     */
    const val APPLY_ANCHOR = "guild/anchor/anchorAddApplyRecord"

}
