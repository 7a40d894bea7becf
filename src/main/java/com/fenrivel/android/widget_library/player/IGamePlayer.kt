/*
 * Declares the playback operations a player view exposes: media, loop, mute and cover setup, plus
 * start, pause and release.
 */
package com.fenrivel.android.widget_library.player

interface IGamePlayer {
    fun setLoop(loop: Boolean)
    fun setCover(url: String)
    fun setMute(mute: Boolean)
    fun setListener(listener: IGamePlayerListener?)
    fun setUri(vararg uri: String)
    fun start()
    fun pause()
    fun isPlaying(): Boolean
    fun isEnable(): Boolean
    fun release()
}
