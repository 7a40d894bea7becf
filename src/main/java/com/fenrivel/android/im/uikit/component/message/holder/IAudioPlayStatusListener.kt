/*
 * Status codes and a callback through which audio playback reports start, playing and end.
 */
package com.fenrivel.android.im.uikit.component.message.holder

interface IAudioPlayStatusListener {
    companion object {
        const val AUDIO_PLAY_START = 0
        const val AUDIO_PLAYING = 1
        const val AUDIO_PLAY_END = 2
    }

    fun onAudioPlayStatusChanged(newStatus: Int)
}
