/*
 * Wraps AgoraRTCManager for chat-room voice, behind one shared lazily created instance. The two
 * init methods register callbacks on the manager, and those callbacks forward volume and
 * remote-audio-state events to whatever lambda is in the listener fields at the time of each
 * event. Join, leave, mic, mute and hands-free commands pass straight through to the manager. Each
 * Boolean-returning method is true only when the manager's call returns 0.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.helper

import com.fenrivel.android.avatalk.agora.AgoraRTCManager
import com.fenrivel.android.avatalk.mvvm.chatroom.model.RtcAudioVolumeModel

class RtcMessageHelper private constructor() {

    companion object {

        private val instance: RtcMessageHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RtcMessageHelper() }

        @Synchronized
        fun get(): RtcMessageHelper = instance
    }

    /** 监听 Rtc 声音音量回调 返回RtcAudioVolumeModel */
    var onRtcAudioVolumeListener: ((RtcAudioVolumeModel) -> Unit)? = null

    /** 监听 Rtc 远程用户声音状态回调 返回 Uid 和 状态值*/
    var onRtcRemoteAudioStateListener: ((Int, Int) -> Unit)? = null

    fun initAgoraRtcListener() {
        // Until this runs, volume events never reach onRtcAudioVolumeListener. An event that
        // arrives while the field is null is dropped.
        AgoraRTCManager.getInstance().setRtcAudioVolumeListener { volumeInfos, totalVolume ->
            val result = RtcAudioVolumeModel(totalVolume, volumeInfos)
            onRtcAudioVolumeListener?.invoke(result)
        }
    }

    fun initAgoraRtcRemoteStateListener() {
        // The uid and state are forwarded unchanged, without an RtcAudioVolumeModel-style wrapper.
        AgoraRTCManager.getInstance().setRtcRemoteAudioStateChangeListener { uid, state ->
            onRtcRemoteAudioStateListener?.invoke(uid, state)
        }
    }

    fun sendRtcJoinChatRoom(token: String?, roomId: String?) {
        AgoraRTCManager.getInstance().joinRtcChannel(token, roomId)
    }

    fun sendRtcLeaveChatRoom() {
        AgoraRTCManager.getInstance().leaveChatRoom()
    }

    fun sendRtcMicOn() = AgoraRTCManager.getInstance().onMic() == 0

    fun sendRtcMicOff() = AgoraRTCManager.getInstance().offMic() == 0

    fun sendRtcMute(mute: Boolean, prohibit: Boolean) =
        AgoraRTCManager.getInstance().muteAudio(mute, prohibit) == 0

    fun sendRtcSetHandsFree(handsFree: Boolean) {
        AgoraRTCManager.getInstance().setHandsFree(handsFree)
    }

    /** 设置静音 */
    fun setAudioMute(isMuteAudio: Boolean) =
        AgoraRTCManager.getInstance().setAudioMute(isMuteAudio) == 0
}
