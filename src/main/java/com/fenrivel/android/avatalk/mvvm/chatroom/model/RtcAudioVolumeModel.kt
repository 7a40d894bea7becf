package com.fenrivel.android.avatalk.mvvm.chatroom.model

import com.fenrivel.android.avatalk.agora.model.AudioVolume

/**
 * 声音状态
 */
data class RtcAudioVolumeModel(
    val totalVolume: Int,
    val speakers: List<AudioVolume>?,
)
