/*
 * A FrameLayout video view plays a path through Android MediaPlayer, draws it onto a TextureView
 * and forwards player events to one OnVideoPlayerListener. The first setVideoPath only adds the
 * TextureView, and playback loads once its surface becomes available, which wraps the
 * SurfaceTexture in a Surface and calls load. Later setVideoPath calls go straight to load, which
 * discards the previous player, builds a new one with listeners, sets the data source and prepares
 * asynchronously. When preparation finishes, the listener hears onPrepare and the player seeks to
 * the stored start offset. startTaskLoop reports progress on the main thread while the player is
 * playing.
 */
package com.cyrodor.sdk_video_player.players

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout

import com.cyrodor.sdk_video_player.ErrorCode
import com.cyrodor.sdk_video_player.IJKErrorCodeType
import com.cyrodor.sdk_video_player.WecoVideoPlayer
import com.cyrodor.sdk_video_player.listener.OnVideoPlayerListener

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultMediaPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), WecoVideoPlayer, TextureView.SurfaceTextureListener {

    companion object{
        const val TAG: String = "IJKVideoPlayer="
    }


    // 全路径
    private var mPath: String = ""

    // 有引用地址访问需求
    private var mReferer: String? = null

    // 是否需要循环播放
    protected var mLoop: Boolean = false

    // 播放引擎
    protected var mMediaPlayer: MediaPlayer? = null

    // 底层展示窗口
    private var textureView: TextureView? = null

    // 公共用图层
    protected var surface: Surface? = null

    // 是否需要视频开始节点跳转
    protected var mSeek = 0L


    /**
     * Receives every callback from the listeners installed in createPlayer and from the progress
     * task; while it is null, events are dropped.
     */
    var onVideoPlayerListener: OnVideoPlayerListener? = null

    /**
     * 循环计算播放进度回调
     */
    private val taskCheckProgress = object : Runnable {
        // Position and duration fall back to 0 when no player exists; exceptions are caught and
        // printed so a player in an invalid state does not break the loop calling this.
        override fun run() {
            try {
                Log.d(TAG, "currentPos:${getCurrentPosition()}")
                onVideoPlayerListener?.onCurrentProgressUpdate(getCurrentPosition(), getDuration())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    init {
        isFocusable = true
    }

    /**
     * Referer and seek are stored before branching so the load that runs now, or later from
     * onSurfaceTextureAvailable, uses them. A blank mPath marks the first call: a first call with
     * "a.mp4" only creates the TextureView, and a second call with "b.mp4" loads at once on the
     * existing surface.
     */
    override fun setVideoPath(path: String, referer: String?, seek: Long) {
        mReferer = referer
        mSeek = seek
        Log.d(TAG, "setVideoPath path:${path},referer:${referer},seek:$seek")
        // 首次执行播放时;创建播放窗口
        if (mPath.isBlank()) {
            mPath = path
            createTextureView()
        } else {
            mPath = path
            load()
        }
    }

    override fun reset() {
        mMediaPlayer?.reset()
    }

    override fun start() {
        mMediaPlayer?.start()
    }

    override fun pause() {
        mMediaPlayer?.pause()
    }

    override fun stop() {
        mMediaPlayer?.stop()
    }

    override fun release() {
        mMediaPlayer?.release()
    }

    /**
     * MediaPlayer reports milliseconds as Int; the value is widened to Long and is 0 when there is
     * no player.
     */
    override fun getDuration() = (mMediaPlayer?.duration ?: 0).toLong()

    override fun getCurrentPosition() = (mMediaPlayer?.currentPosition ?: 0).toLong()

    /**
     * toInt keeps only the low 32 bits, so a position above Int.MAX_VALUE milliseconds wraps.
     */
    override fun seekTo(position: Long) {
        // 跳转到指定位置
        mMediaPlayer?.seekTo(position.toInt())
        Log.d(TAG, "seekTo position:$position")
    }

    override fun setLoop(isLoop: Boolean) {
        mLoop = isLoop
    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    /**
     * stop is called only while playing, then reset and release run; any exception from an invalid
     * player state is caught and printed.
     */
    override fun onDestroy() {
        try {
            if (mMediaPlayer?.isPlaying == true) {
                mMediaPlayer?.stop()
            }
            mMediaPlayer?.reset()
            mMediaPlayer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This class is the view's surface listener, so surface availability triggers the first load.
     */
    private fun createTextureView() {
        // 创建播放窗口
        textureView = TextureView(context)
        textureView?.apply {
            this.surfaceTextureListener = this@DefaultMediaPlayer
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
            this.layoutParams = params
        }
        addView(textureView)
    }

    /**
     * Each call replaces any existing player. Without a referer the path is passed as a plain data
     * source; otherwise it is parsed as a Uri and sent with a Referer header. The loop flag is
     * read here, so setLoop takes effect on the next load. On IOException the listener gets
     * onError with MEDIA_ERROR_UNKNOWN and MEDIA_ERROR_IO, and preparation is skipped.
     */
    protected open fun load() {
        createPlayer()
        try {
            // 设置是否循环播放
            mMediaPlayer?.isLooping = mLoop
            if (mReferer == null) {
                mMediaPlayer?.setDataSource(mPath)
            } else {
                val hashMaps = hashMapOf("Referer" to (mReferer?:""))
                mMediaPlayer?.setDataSource(context, Uri.parse(mPath), hashMaps)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            onVideoPlayerListener?.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO, ErrorCode.findErrorDescOnIJK(MediaPlayer.MEDIA_ERROR_UNKNOWN))
            return
        }
        // The Surface is attached before asynchronous preparation, and the result arrives in the
        // prepared listener.
        mMediaPlayer?.setSurface(surface)
        mMediaPlayer?.prepareAsync()
    }

    /**
     * Subclasses can override this to supply a different MediaPlayer; createPlayer uses it for
     * every new player.
     */
    protected open fun createPlayerInner(): MediaPlayer {
        return MediaPlayer()
    }

    /**
     * The old player is stopped and detached before release; an IllegalStateException from stop is
     * caught so that release still runs.
     */
    protected fun createPlayer() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer?.stop()
                mMediaPlayer?.setDisplay(null)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            mMediaPlayer?.release()
        }

        // The listeners below are bound to this new player. The prepared listener calls onPrepare
        // and then seeks to mSeek, so a seek of 0 starts from the beginning.
        mMediaPlayer = createPlayerInner()

        // 配置准备监听
        mMediaPlayer?.setOnPreparedListener { mediaPlayer ->
            Log.d(TAG, "setOnPreparedListener,  ${mediaPlayer.duration}, ${mediaPlayer.currentPosition}")
            // 已准备; 通知监听
            onVideoPlayerListener?.onPrepare(this)
            // 开始播放跳转
            mMediaPlayer?.seekTo(mSeek.toInt())
        }
        // 配置信息监听
        mMediaPlayer?.setOnInfoListener { mediaPlayer, what, extra ->
            if (what == IJKErrorCodeType.MEDIA_INFO_BUFFERING_START.code) {
                // 此处需要反馈状态
                onVideoPlayerListener?.onBufferingStart(this)
            } else if (what == IJKErrorCodeType.MEDIA_INFO_BUFFERING_END.code) {
                onVideoPlayerListener?.onBufferingEnd(this)
            } else {
                // Info codes other than buffering start and end are passed on with a description
                // looked up from ErrorCode.
                onVideoPlayerListener?.onInfo(this, what, extra, ErrorCode.findErrorDescOnIJK(what))
            }
            // Returning true marks the info event as handled.
            true
        }
        // 配置拖动跳转完成监听
        mMediaPlayer?.setOnSeekCompleteListener { mediaPlayer ->
            Log.d(TAG, "setOnSeekCompleteListener-${mediaPlayer.currentPosition}")
            onVideoPlayerListener?.onSeekComplete(this)
        }
        // 配置缓存进度监听
        mMediaPlayer?.setOnBufferingUpdateListener { mediaPlayer, percent ->
            Log.d(TAG, "setOnBufferingUpdateListener")
            onVideoPlayerListener?.onBufferingUpdate(this, percent)
        }
        // 配置错误监听
        mMediaPlayer?.setOnErrorListener { mediaPlayer, what, extra ->
            Log.d(TAG, "setOnErrorListener what:${what}, extra:${extra}, msg:${ErrorCode.findErrorDescOnIJK(what)}")
            onVideoPlayerListener?.onError(this, what, extra, ErrorCode.findErrorDescOnIJK(what))
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
        // 配置播放完成监听
        mMediaPlayer?.setOnCompletionListener { mediaPlayer ->
            Log.d(TAG, "setOnCompletionListener")
            onVideoPlayerListener?.onCompletion(this)
        }
    }

    /**
     * Each available surface creates a new Surface and, through load, a new player.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        this.surface = Surface(surface)
        load()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        this.surface?.release()
        // Returning true lets TextureView release the SurfaceTexture, per its contract. Only the
        // Surface wrapper is released here.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    /**
     * 开始任务轮询
     */
    fun startTaskLoop(){
        // An IO coroutine switches to the main thread for each progress report; the loop ends once
        // the player stops playing or is null.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                while (mMediaPlayer?.isPlaying == true) {
                    withContext(Dispatchers.Main){
                        taskCheckProgress.run()
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}
