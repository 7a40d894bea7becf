// Replaces YYEVA-Android's com.yy.yyeva.inter.IEvaAnimListener (library not served): the events an
// EvaAnimView reports while it plays a video.
package com.yy.yyeva.inter

import com.yy.yyeva.EvaAnimConfig

interface IEvaAnimListener {
    /** Called once the video is read; returning false stops before playback starts. */
    fun onVideoConfigReady(config: EvaAnimConfig): Boolean = true
    fun onVideoStart()
    fun onVideoRestart()
    fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?)
    fun onVideoComplete(lastFrame: Boolean)
    fun onVideoDestroy()
    fun onFailed(errorType: Int, errorMsg: String?)
}
