/*
 * Callback for reporting a playback status change; the status and the track may both be null.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui.music

import com.fenrivel.android.avatalk.mvvm.chatroom.model.MusicPlayStatus
import com.fenrivel.android.avatalk.ui.music.MusicModel

interface MusicPlayChangeListener {
    fun musicChange(status: MusicPlayStatus?, music: MusicModel?)
}
