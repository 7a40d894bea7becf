/*
 * Callback contract a game player uses to report mute, playback, error and completion events.
 */
package com.fenrivel.android.widget_library.player

interface IGamePlayerListener {
    fun onMuteChange(isMute: Boolean)
    fun onPlaying(isPlaying: Boolean)
    fun onError(error: String)
    fun onComplete()
}
