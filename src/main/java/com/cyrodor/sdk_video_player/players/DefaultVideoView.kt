/*
 * Wraps an Android VideoView in a FrameLayout and exposes it through the WecoVideoPlayer
 * interface, forwarding player events to an OnVideoPlayerListener. A call to setVideoUri or
 * setVideoPath stores the source, referer and start offset, then load creates the VideoView on
 * first use, re-registers its callbacks and hands it the source. Prepare, info, error and
 * completion callbacks report back to the listener. Playback controls only act once the VideoView
 * exists, since each one checks mMediaPlayer for null first.
 */
package com.cyrodor.sdk_video_player.players

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.VideoView
import com.cyrodor.sdk_video_player.ErrorCode
import com.cyrodor.sdk_video_player.IJKErrorCodeType
import com.cyrodor.sdk_video_player.WecoVideoPlayer
import com.cyrodor.sdk_video_player.listener.OnVideoPlayerListener
import java.io.IOException

class DefaultVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    WecoVideoPlayer, TextureView.SurfaceTextureListener {

    var onVideoPlayerListener: OnVideoPlayerListener? = null
    /**
     * When non-null and non-empty this takes precedence over mPath in both load and the looping
     * restart.
     */
    private var mUri: String? = ""
    private var mPath: String? = ""
    /**
     * Set by onPause so that onResume only calls resume after a pause this view saw.
     */
    private var isFromPause = false
    private var mLoop = false
    /**
     * Start offset in milliseconds, applied in the prepared callback each time the source is
     * prepared.
     */
    private var mSeek = 0L
    private var mReferer: String? = null
    /**
     * Created lazily by createPlayer and kept for the life of this view; stop and onDestroy stop
     * playback but never detach it.
     */
    private var mMediaPlayer: VideoView? = null
    /**
     * When run, reads position and duration twice, once for the log line and once for the listener
     * call.
     */
    private val taskCheckProgress = Runnable {
        Log.d(TAG, "currentPos:${getCurrentPosition()}, duration:${getDuration()}")
        onVideoPlayerListener?.onCurrentProgressUpdate(getCurrentPosition(), getDuration())
    }

    init {
        isFocusable = true
    }

    fun isPlaying(): Boolean {
        return mMediaPlayer != null && mMediaPlayer!!.isPlaying
    }

    /**
     * 通过URI播放
     */
    fun setVideoUri(uri: String?, referer: String?, seek: Long) {
        Log.d(TAG, "setVideoUri uri:$uri,referer:$referer,seek:$seek")
        // mPath is left unchanged here; it is ignored because a non-empty mUri wins in load.
        mUri = uri
        preLoad(referer, seek)
    }

    /**
     * 通过绝对路径播放
     */
    override fun setVideoPath(path: String, referer: String?, seek: Long) {
        Log.d(TAG, "setVideoPath path:$path,referer:$referer,seek:$seek")
        // Clearing mUri is what makes load choose mPath instead of a URI set earlier.
        mUri = ""
        mPath = path
        preLoad(referer, seek)
    }

    private fun preLoad(referer: String?, seek: Long) {
        mReferer = referer
        mSeek = seek
        load()
    }

    override fun start() {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.start()
        }
    }

    override fun pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.pause()
        }
    }

    override fun stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stopPlayback()
        }
    }

    override fun onResume() {
        if (isFromPause) {
            isFromPause = false
            if (mMediaPlayer != null) {
                mMediaPlayer!!.resume()
            }
        }
    }

    override fun onPause() {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.pause()
        }
        // Set even when no player exists yet, so the next onResume clears it without doing
        // anything else.
        isFromPause = true
    }

    override fun onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stopPlayback()
        }
        // Clearing the flag keeps the completion callback from restarting playback after destroy.
        mLoop = false
    }

    override fun release() {
    }

    override fun reset() {
    }

    override fun getDuration(): Long {
        return if (mMediaPlayer != null) {
            mMediaPlayer!!.duration.toLong()
        } else {
            0
        }
    }

    override fun getCurrentPosition(): Long {
        return if (mMediaPlayer != null) {
            mMediaPlayer!!.currentPosition.toLong()
        } else {
            0
        }
    }

    override fun seekTo(position: Long) {
        if (mMediaPlayer != null) {
            // The Long is narrowed to Int, so positions beyond the Int range of milliseconds wrap
            // around.
            mMediaPlayer!!.seekTo(position.toInt())
        }
        Log.d(TAG, "seekTo position:$position")
    }

    override fun setLoop(isLoop: Boolean) {
        mLoop = isLoop
    }

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {}

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    private fun load() {
        // Runs on every load, so the callbacks below are registered again, replacing the previous
        // ones.
        createPlayer()
        try {
            // A null or empty mUri selects the file path; otherwise the string is parsed as a Uri.
            if (mUri == null || mUri!!.isEmpty()) {
                if (mMediaPlayer != null) {
                    mMediaPlayer!!.setVideoPath(mPath)
                }
            } else {
                if (mMediaPlayer != null) {
                    mMediaPlayer!!.setVideoURI(Uri.parse(mUri))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    //初始化播放器
    private fun createPlayer() {
        // The VideoView is added only once, filling this layout and centred.
        if (mMediaPlayer == null) {
            mMediaPlayer = VideoView(context)
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER)
            if (mMediaPlayer != null) {
                mMediaPlayer!!.layoutParams = params
            }
            addView(mMediaPlayer)
        }
        //设置监听
        if (mMediaPlayer != null) {
            mMediaPlayer!!.setOnPreparedListener { mp: MediaPlayer? ->
                Log.d(TAG, "setOnPreparedListener")
                if (onVideoPlayerListener != null) {
                    onVideoPlayerListener!!.onPrepare(this@DefaultVideoView)
                }
                if (mMediaPlayer != null) {
                    // Applying the offset here, after preparation, means setVideoUri(uri, ref,
                    // 5000) starts at 5000 ms rather than 0.
                    mMediaPlayer!!.seekTo(mSeek.toInt())
                }
            }
        }
        //网络缓冲监听
        if (mMediaPlayer != null) {
            mMediaPlayer!!.setOnInfoListener { mp: MediaPlayer?, what: Int, extra: Int ->
                if (what == IJKErrorCodeType.MEDIA_INFO_BUFFERING_START.code) { //网络加载开始
                    if (onVideoPlayerListener != null) {
                        onVideoPlayerListener!!.onBufferingStart(this@DefaultVideoView)
                    }
                } else if (what == IJKErrorCodeType.MEDIA_INFO_BUFFERING_END.code) { //网络加载结束
                    if (onVideoPlayerListener != null) {
                        onVideoPlayerListener!!.onBufferingEnd(this@DefaultVideoView)
                    }
                } else {
                    if (onVideoPlayerListener != null) {
                        onVideoPlayerListener!!.onInfo(this@DefaultVideoView,
                            what,
                            extra,
                            ErrorCode.findErrorDescOnIJK(what))
                    }
                }
                // Returning true marks the info event as handled.
                true
            }
        }
        //设置监听
        if (mMediaPlayer != null) {
            mMediaPlayer!!.setOnErrorListener { mp: MediaPlayer?, what: Int, extra: Int ->
                Log.d(TAG,
                    "setOnErrorListener what:$what, extra:$extra, msg:" +
                            ErrorCode.findErrorDescOnIJK(what)
                )
                if (onVideoPlayerListener != null) {
                    onVideoPlayerListener!!.onError(this@DefaultVideoView,
                        what,
                        extra,
                        ErrorCode.findErrorDescOnIJK(what))
                }
                // Returning true marks the error as handled, so VideoView does not show its own
                // error dialog or go on to call the completion callback.
                true
            }
        }
        if (mMediaPlayer != null) {
            mMediaPlayer!!.setOnCompletionListener { mp: MediaPlayer? ->
                Log.d(TAG, "setOnCompletionListener")
                if (onVideoPlayerListener != null) {
                    onVideoPlayerListener!!.onCompletion(this@DefaultVideoView)
                }
                // Looping sets the same source again and starts it. This prepares it anew, so the
                // prepared callback seeks to mSeek again: with a 5000 ms offset every loop
                // restarts at 5000 ms, not at the beginning.
                if (mLoop) {
                    if (mMediaPlayer != null) {
                        if (mUri == null || mUri!!.isEmpty()) {
                            mMediaPlayer!!.setVideoPath(mPath)
                        } else {
                            mMediaPlayer!!.setVideoURI(Uri.parse(mUri))
                        }
                    }
                    if (mMediaPlayer != null) {
                        mMediaPlayer!!.start()
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "DefaultVideoView="
    }
}
