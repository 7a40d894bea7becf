/*
 * Publishes the latest speaking-volume model to the view model's observable holder, replacing the
 * previous value.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import com.fenrivel.android.avatalk.mvvm.chatroom.model.RtcAudioVolumeModel

/**
 * Rtc引擎相关回调
 */
internal fun HallBaseViewModel.initRtcCallBack(rtcAudioVolume: RtcAudioVolumeModel) {
    _rtcAudioVolumeModelObserve.value = rtcAudioVolume//当前说话的音量
}
