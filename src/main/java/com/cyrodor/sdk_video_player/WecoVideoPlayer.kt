package com.cyrodor.sdk_video_player

/**
 * Defaults on setVideoPath always apply. Kotlin forbids overriding functions from declaring their
 * own default values.
 */
interface WecoVideoPlayer{

    // 播发器宿主的生命周期管理 - start
    fun onResume()

    fun onPause()
    // 播发器宿主的生命周期管理 - end

    // 播发器运行 start
    fun onDestroy()

    /**
     * 初始化准备播放需要的参数，包括
     * path，视频地址，
     * referer，可选，
     * seek，起始播放位置
     */
    fun setVideoPath(
        path: String = "", referer: String? = null,seek:Long = 0)

    fun setLoop(isLoop:Boolean)

    fun seekTo(position:Long)

    fun getCurrentPosition(): Long

    fun getDuration(): Long

    fun start()

    fun pause()

    fun stop()

    fun reset()

    /**
     * 当播放不使用时候，调动此方法释放资源
     */
    fun release()

    // 播发器运行 end

}
