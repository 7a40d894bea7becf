/*
 * Works out the current user's mute state after taking a mic seat and sends it to the RTC layer,
 * logging the result.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicModel
import kotlinx.coroutines.delay

/**
 * 检查当前用户所在的麦位的静音状态，并且根据状态设置对应情况：
 * prohibit 是否被管理员禁止说话
 * user_mute 是否主动禁麦
 *
 * @param hallMicModel 麦位数据实体
 */
internal suspend fun HallBaseViewModel.checkMyselfOnMicMuteStatus(hallMicModel: HallMicModel) {
    delay(200L)
    // Either flag mutes: prohibit false with user_mute true still gives true.
    var mute = (hallMicModel.prohibit || hallMicModel.user_mute)
    // The game check overrides both flags, and it also marks the hall muted when hallId is set.
    if (sudGameView?.isProhibitOpenMicInMicGame() == true) {
        //狼人杀游戏中，当前非发言阶段(或为观众)，上麦后不可设置开音
        LogUtils.i(printTag, "~~狼人杀游戏中,当前非发言阶段(或为观众),上麦后不可设置开音")
        hallId?.let { hallSetMySelfMute(it) }
        mute = true
    }
    //设置当前用户的静音状态
    val sendResult = sendRtcMute(mute, hallMicModel.prohibit)
    if (mute) {
        LogUtils.i(printTag, "<--设置静音结果:${sendResult}")
    } else {
        LogUtils.i(printTag, "<--设置开音结果:${sendResult}")
    }
}
