/*
 * Holds the string keys used to pass values between screens in intents or bundles. They cover H5
 * page options, game room parameters and analytics payloads.
 */
package com.fenrivel.android.model_library.constans

/**
 * @description intent key或者build的参数
 */
object BuildKey {
    //游戏开始匹配
    const val GAME_START_MATCHING = "GameStartMatching"
    /**
     * The key name SOURCE maps to the string KEY_FROM, so a reader must use this constant rather
     * than the name.
     */
    const val SOURCE = "KEY_FROM"
    const val PID = "pid"
    const val CURRENT_SELECT_GAME = "currentSelectGame"
    const val EVENT_SOURCE = "EVENT_SOURCE"
    /**
     * Same string as GameEventConstants.ValueKey.GAME_ID, so a bundle and an event property map
     * built with either constant share the key.
     */
    const val GAME_ID = "game_id"
    const val PRODUCT_ID = "product_id" //商品id
    const val TITLE = "title" //标题
    const val HOME_TAB = "home_tab" //首页的tab
    const val PARAM_DYNAMIC_TITLE = "PARAM_DYNAMIC_TITLE"   //跟随url动态设置标题
    /**
     * PARAM_URL through PARAM_OPACITY_STATUS_BAR configure one H5 page launch; the last two are
     * described as yes/no switches.
     */
    const val PARAM_URL = "PARAM_URL"   //H5的地址
    const val PARAM_TITLE = "PARAM_TITLE"   //H5的Toolbar的标题
    const val PARAM_FULL_SCREEN = "PARAM_FULL_SCREEN"   //H5是否全屏
    const val PARAM_OPACITY_STATUS_BAR = "PARAM_OPACITY_STATUS_BAR"   //是否透明状态栏

    const val HOME_TAB_WELFARE_CENTER_LOTTERY_ACT_ID = "home_tab_welfare_center_lottery_act_id"   //福利中心参与抽奖的id

    //RTC房间id
    const val PARAM_GAME_ROOM_ID = "PARAM_GAME_ROOM_ID"

    // 是否快速匹配
    const val PARAM_GAME_ROOM_FAST_MATCH = "PARAM_GAME_ROOM_FAST_MATCH"

    // 游戏数据
    const val PARAM_GAME_DATA = "PARAM_GAME_DATA"

    // 游戏匹配规则
    const val PARAM_GAME_MATCH_RULE = "PARAM_GAME_MATCH_RULE"

    //TD事件参数
    const val PARAM_THINKDATA_ENTER_EVENT_DATA = "PARAM_THINKDATA_ENTER_EVENT_DATA"
}
