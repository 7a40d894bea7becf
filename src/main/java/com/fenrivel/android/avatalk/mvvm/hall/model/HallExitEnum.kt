package com.fenrivel.android.avatalk.mvvm.hall.model

/**
 *@description: 大厅退出原因
 */
enum class HallExitEnum(val value: String) {
    /**
     * value is the string form of each reason. HALL_LEVEL_UP carries "Levelup", so value and name
     * differ.
     */
    OWN_EXIT("OwnExit"), // 用户主动退出
    CHANGE_ROOM("ChangeRoom"), // 切换房间

    HEART_TIMEOUT("HeartTimeout"),    // 心跳超时
    KICK("Kick"),   // 被踢
    LOCK_HALL("LockHall"),  // 封禁
    HALL_LEVEL_UP("Levelup"), // 加减等级

}
