/*
 * Groups string codes for RTC data channels in nested objects: channel types, actions,
 * game-matching room events and user updates.
 */
package com.fenrivel.android.model_library.constans

/**
 * A class used only for namespacing; its nested objects are read as GameRtcConstants.RtcType.APP
 * without any instance.
 */
class GameRtcConstants {

     //RTC类型
    object RtcType {
        /**
         * APP is upper case while the other types are lower case, and string matching is
         * case-sensitive.
         */
        const val GAME_MATCH = "game_match"

        //定时广播
        const val RTC_BROADCAST = "broadcast"

        //APP级别
        const val APP = "APP"

        //用户级的RTC数据通道
        const val USER = "user"
    }

    //RTC方法
    object RtcAction{
        //上传日志
        const val UPLOAD_LOG = "UPLOAD_LOG"
    }

    /**
     * Room lifecycle actions; USER_ONLINE is one code for both going online and going offline.
     */
    object GameMatchingAction {
        //房间初始化
        const val ROOM_INIT_ACTION = "room_init"

        //开始游戏
        const val START_ACTION = "start"

        //房间内用户加入
        const val USER_JOIN_ACTION = "user_join"

        //房间内用户离开
        const val USER_LEAVE_ACTION = "user_leave"

        //房间内用户上下线
        const val USER_ONLINE = "user_online"
    }

    /**
     * UPDATE_DATE_LEVEL maps to update_user_level.
     */
    object UserAction {

        //更新个人信息
        const val UPDATE_PROFILE = "update_profile"

        //更新VIP信息
        const val UPDATE_VIP = "update_vip"

        //更新钱包信息
        const val UPDATE_WALLET = "update_wallet"

        //修改用户等级
        const val UPDATE_DATE_LEVEL = "update_user_level"
    }
}
