package com.fenrivel.android.avatalk.mvvm.hall.model

/**
 * Desc:
 * 一起玩游戏开启关闭状态
 */
data class HallWecogameTogetherStatus(
    val operate_uid: String?, //操作人id
    val hall_id: String?, //厅id
    val manage_uids: MutableList<String>?,             //后台管理员id数组
    val play_together_status: Int?, //开关状态
)
