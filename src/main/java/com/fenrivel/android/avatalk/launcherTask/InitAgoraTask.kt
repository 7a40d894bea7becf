package com.fenrivel.android.avatalk.launcherTask

import com.fenrivel.android.avatalk.agora.AgoraRTCManager
import com.fenrivel.android.avatalk.agora.AgoraRTMManager
import com.fenrivel.android.avatalk.agora.event.AgoraRTMMessageEventManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.chat.audio.Audio1V1Manager
import com.fenrivel.android.launchstarter.InitTask
import com.fenrivel.android.model_library.config.CommConfig

/**
 * Creates the RTC engine and the RTM client with the app's Agora app id (at start, and again after a
 * login); peer RTM messages meant for the app (force logout, coin updates, pushes) go to
 * AgoraRTMMessageEventManager.
 */
class InitAgoraTask : InitTask() {

    override fun run() {
        val context = BaseApp.context
        AgoraRTCManager.getInstance().init(context, CommConfig.AGORA_APP_ID)
        val appMessages = AgoraRTMMessageEventManager()
        AgoraRTMManager.getInstance().init(context, CommConfig.AGORA_APP_ID) { message, peerId ->
            appMessages.onMessage(message, peerId)
        }
        // The 1:1 call manager takes the RTM client's call manager; logout destroys it (UserInfoManager).
        Audio1V1Manager.initManager()
    }
}
