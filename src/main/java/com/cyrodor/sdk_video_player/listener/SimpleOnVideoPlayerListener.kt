/*
 * Gives empty bodies to every callback of OnVideoPlayerListener, so a subclass overrides only the
 * events it needs. Being abstract, it cannot be instantiated directly, and each default ignores
 * its arguments, including the player that most callbacks pass back with the event.
 */
package com.cyrodor.sdk_video_player.listener

import com.cyrodor.sdk_video_player.WecoVideoPlayer

abstract class SimpleOnVideoPlayerListener : OnVideoPlayerListener {

    override fun onSeekComplete(wecoVideoPlayer: WecoVideoPlayer) {
    }

    override fun onError(wecoVideoPlayer: WecoVideoPlayer, what: Int, extra: Int, desc: String) {
    }

    override fun onInfo(wecoVideoPlayer: WecoVideoPlayer, what: Int, extra: Int, desc: String) {
    }

    override fun onCompletion(wecoVideoPlayer: WecoVideoPlayer) {

    }

    override fun onBufferingUpdate(wecoVideoPlayer: WecoVideoPlayer, percent: Int) {
    }

    override fun onPrepare(wecoVideoPlayer: WecoVideoPlayer) {

    }

    override fun onBufferingStart(wecoVideoPlayer: WecoVideoPlayer) {

    }

    override fun onBufferingEnd(wecoVideoPlayer: WecoVideoPlayer) {

    }

    override fun onCurrentProgressUpdate(currentPos: Long, duration: Long) {

    }
}
