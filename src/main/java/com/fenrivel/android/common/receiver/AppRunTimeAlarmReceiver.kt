/*
 * Runs on each broadcast and acts only while the app is in the foreground: it uploads the run
 * time, schedules the next alarm task, and for a logged-in user also refreshes the token and sends
 * a room heartbeat. When the app is in the background, this receiver does nothing beyond logging.
 */
package com.fenrivel.android.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.service.game.loginManager
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.common.manager.AppRunTimeManager

class AppRunTimeAlarmReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "RunTime_Service"
    }

    override fun onReceive(context: Context, intent: Intent) {
        LogUtils.i(TAG, "AppRunTimeAlarmReceiver onReceive")
        // Any exception from the steps below is swallowed, so a throw ends this broadcast quietly
        // and every later step is skipped.
        runCatching {
            if (ActivityManage.getInstance().isRunningForeground()) {
                LogUtils.i(TAG, "AppRunTimeAlarmReceiver 在前台 启动上报在线时长")
                //处于前台，定时上报
                AppRunTimeManager.get().uploadRunTime()
                // Rescheduling happens only in the foreground branch, so a background broadcast
                // arms no further alarm here.
                AppRunTimeManager.get().startAlarmTask()
                if (userInfoManager().isLogin()) {
                    // If loginManager() returns null, the refresh is skipped but the heartbeat
                    // below still runs.
                    loginManager()?.requestRefreshToken() //登录态刷新
                    //房间心跳检测
                    val gameRoomId = EventViewModel.getInstance().currentRoomId
                    LogUtils.i(TAG, "游戏房间id: $gameRoomId")
                    userInfoManager().userHeart(gameRoomId)
                }
            }
        }
    }

}
