/*
 * Enum for the music player states: preload, play, pause and stop.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.model

enum class MusicPlayStatus {
    PRELOAD, PLAY, PAUSE, STOP
}
