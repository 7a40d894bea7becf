/*
 * Holds endpoint path strings used across features: banners, recharge bonus reporting and
 * claiming, user reports, chat signatures, player level, match log upload, and popup listing and
 * acknowledgement. Each is a compile-time constant, so its string is copied into callers when they
 * are compiled.
 */
package com.fenrivel.android.model_library.apis

object GameCommApis {
    /*公共部分接口*/
    //banner
    const val BANNER_LIST = "api/v1/activity/banner/list"
    //红利申报
    const val RECHARGE_BONUS = "api/v1/activity/recharge/bonus/get"
    //红利奖励 领取
    const val GET_REWARD = "/api/v1/activity/actscene/core/getreward"
    //提前上报用户红利状态
    const val UPLOAD_BONUS_STATUS = "/api/v1/activity/recharge/bonus"
    //在此上报用户不再提醒当天确认框状态
    const val UPLOAD_REWARD_DIALOG_STATUS = "api/v1/activity/recharge/bonus/shut"
    //举报
    const val USER_REPORT = "api/v1/secure/user/report"
    //私聊 uSig
    const val V1_GET_USER_SIG  = "api/v1/user/timsig"
    //查询玩家身上等级信息
    const val PLAYER_INFO = "api/v1/user/game/level"
    //对局上报
    const val UPLOAD_GAME ="api/v1/log/gameupload"
    //上报弹窗已显示
    const val POP_HAS_POPED = "/api/v1/activity/center/popBack"
    /** 获取可显示弹窗列表 */
    const val POP_LIST = "/api/v1/activity/center/poplist"
}
