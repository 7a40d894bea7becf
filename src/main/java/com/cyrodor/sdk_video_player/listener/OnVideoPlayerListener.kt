package com.cyrodor.sdk_video_player.listener

import com.cyrodor.sdk_video_player.WecoVideoPlayer

/**
 * Callbacks from a WecoVideoPlayer. Only progress updates come without the player argument.
 * DefaultMediaPlayer sends them on the main thread and always passes 0 as the duration.
 */
interface OnVideoPlayerListener {
    // on Media is ready state
    fun onPrepare(wecoVideoPlayer: WecoVideoPlayer)

    // On errors. what is error code, extra is detail error extra.
    fun onError(wecoVideoPlayer: WecoVideoPlayer, what: Int, extra: Int, desc: String)

    // on complete code.
    fun onCompletion(wecoVideoPlayer: WecoVideoPlayer)

    // player information callback. what-code,extra-detail,desc-detail
    fun onInfo(wecoVideoPlayer: WecoVideoPlayer, what: Int, extra: Int, desc: String)

    // Called on seeking ends
    fun onSeekComplete(wecoVideoPlayer: WecoVideoPlayer)

    // Monitor buffering progress updates
    fun onBufferingUpdate(wecoVideoPlayer: WecoVideoPlayer, percent: Int)

    // Monitor buffering start
    fun onBufferingStart(wecoVideoPlayer: WecoVideoPlayer)

    // Monitor buffering end
    fun onBufferingEnd(wecoVideoPlayer: WecoVideoPlayer)

    // Monitor timed task playback progress callback
    fun onCurrentProgressUpdate(currentPos: Long, duration: Long)
}
