/*
 * Wraps a Media3 ExoPlayer in a FrameLayout that inflates a player surface plus cover, loading and
 * mute images, and implements IGamePlayer on top of it. Each constructor builds its own player,
 * loops the current item by default and attaches one listener. That listener drives overlay
 * visibility from playing and playback state and forwards playing, completion and error events to
 * the IGamePlayerListener. Callers set media with setUri, which prepares the player, then call
 * start. The isStarted flag lets a READY state call play again until playback actually begins,
 * mute works by stashing the volume in currentVolume, and release frees the player for good.
 */
package com.fenrivel.android.widget_library.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.LayoutExoViewPlayerBinding

class ExoPlayerView : FrameLayout, IGamePlayer {

    companion object {
        const val TAG: String = "ExoPlayerView"
    }

    /**
     * Inflates the layout into this view and wires a new ExoPlayer to it; the other two
     * constructors repeat these exact steps, so any change here must be copied to both.
     */
    constructor(context: Context) : super(context) {
        viewBinding = LayoutExoViewPlayerBinding.inflate(LayoutInflater.from(context), this, true)
        player = ExoPlayer.Builder(context).build()
        viewBinding.player.player = player
        // Looping is on by default; setLoop(false) switches to REPEAT_MODE_OFF.
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                log("playing: $isPlaying")
                // The cover hides while playing and, when playback stops, comes back only if
                // isShowCover is set; the mute button likewise shows only during playback and only
                // with isShowMute.
                viewBinding.ivVideoCover.visibility = if (isPlaying) GONE else if (isShowCover) VISIBLE else GONE
                viewBinding.ivMute.visibility = if (isPlaying && isShowMute) VISIBLE else GONE
                if (isPlaying) {
                    // Playback has begun, so the pending start request is satisfied and a later
                    // STATE_READY will not call play() again.
                    isStarted = false
                }
                listener?.onPlaying(isPlaying)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        log("state_changed: STATE_IDLE")
                        viewBinding.ivVideoLoading.visibility = GONE
                    }

                    Player.STATE_BUFFERING -> {
                        log("state_changed: STATE_BUFFERING")
                        // Buffering covers the initial prepare after setUri as well as stalls
                        // mid-playback; the animated loading image stays until READY or IDLE.
                        viewBinding.ivVideoLoading.visibility = VISIBLE
                    }

                    Player.STATE_READY -> {
                        log("state_changed: STATE_READY")
                        viewBinding.ivVideoLoading.visibility = GONE
                        viewBinding.ivVideoCover.visibility = if (isShowCover) VISIBLE else GONE
                        // If start() was called before the media was ready, play is called again
                        // here once; the flag is cleared first so later READY transitions, such as
                        // after a seek, do not restart playback unasked.
                        if (isStarted) {
                            isStarted = false
                            player.play()
                        }
                    }

                    Player.STATE_ENDED -> {
                        log("state_changed: STATE_ENDED")
                        // With REPEAT_MODE_ONE the current item repeats instead of ending, so
                        // onComplete is reached only after setLoop(false).
                        listener?.onComplete()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                log("error: $error")
                // A missing message is reported as an empty string so the listener always receives
                // a non-null value.
                listener?.onError(error.message ?: "")
            }
        })

        // mute listen
        viewBinding.ivMute.setOnClickListener {
            // Toggles against the current state and reports the state read back afterwards, which
            // stays false if the volume was already zero when muting.
            setMute(!isMute())
            listener?.onMuteChange(isMute())
        }

        // loading animation
        GlideUtil.loadSmallImage(context, R.drawable.header_loading, imageView = viewBinding.ivVideoLoading)
    }

    /**
     * Inflation constructor; its body duplicates the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = LayoutExoViewPlayerBinding.inflate(LayoutInflater.from(context), this, true)
        player = ExoPlayer.Builder(context).build()
        viewBinding.player.player = player
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                log("playing: $isPlaying")
                viewBinding.ivVideoCover.visibility = if (isPlaying) GONE else if (isShowCover) VISIBLE else GONE
                viewBinding.ivMute.visibility = if (isPlaying && isShowMute) VISIBLE else GONE
                if (isPlaying) {
                    isStarted = false
                }
                listener?.onPlaying(isPlaying)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        log("state_changed: STATE_IDLE")
                        viewBinding.ivVideoLoading.visibility = GONE
                    }

                    Player.STATE_BUFFERING -> {
                        log("state_changed: STATE_BUFFERING")
                        viewBinding.ivVideoLoading.visibility = VISIBLE
                    }

                    Player.STATE_READY -> {
                        log("state_changed: STATE_READY")
                        viewBinding.ivVideoLoading.visibility = GONE
                        viewBinding.ivVideoCover.visibility = if (isShowCover) VISIBLE else GONE
                        if (isStarted) {
                            isStarted = false
                            player.play()
                        }
                    }

                    Player.STATE_ENDED -> {
                        log("state_changed: STATE_ENDED")
                        listener?.onComplete()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                log("error: $error")
                listener?.onError(error.message ?: "")
            }
        })

        // mute listen
        viewBinding.ivMute.setOnClickListener {
            setMute(!isMute())
            listener?.onMuteChange(isMute())
        }

        // loading animation
        GlideUtil.loadSmallImage(context, R.drawable.header_loading, imageView = viewBinding.ivVideoLoading)
    }

    /**
     * Style constructor; same setup again, with the style attribute passed through to FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewBinding = LayoutExoViewPlayerBinding.inflate(LayoutInflater.from(context), this, true)
        player = ExoPlayer.Builder(context).build()
        viewBinding.player.player = player
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                log("playing: $isPlaying")
                viewBinding.ivVideoCover.visibility = if (isPlaying) GONE else if (isShowCover) VISIBLE else GONE
                viewBinding.ivMute.visibility = if (isPlaying && isShowMute) VISIBLE else GONE
                if (isPlaying) {
                    isStarted = false
                }
                listener?.onPlaying(isPlaying)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        log("state_changed: STATE_IDLE")
                        viewBinding.ivVideoLoading.visibility = GONE
                    }

                    Player.STATE_BUFFERING -> {
                        log("state_changed: STATE_BUFFERING")
                        viewBinding.ivVideoLoading.visibility = VISIBLE
                    }

                    Player.STATE_READY -> {
                        log("state_changed: STATE_READY")
                        viewBinding.ivVideoLoading.visibility = GONE
                        viewBinding.ivVideoCover.visibility = if (isShowCover) VISIBLE else GONE
                        if (isStarted) {
                            isStarted = false
                            player.play()
                        }
                    }

                    Player.STATE_ENDED -> {
                        log("state_changed: STATE_ENDED")
                        listener?.onComplete()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                log("error: $error")
                listener?.onError(error.message ?: "")
            }
        })

        // mute listen
        viewBinding.ivMute.setOnClickListener {
            setMute(!isMute())
            listener?.onMuteChange(isMute())
        }

        // loading animation
        GlideUtil.loadSmallImage(context, R.drawable.header_loading, imageView = viewBinding.ivVideoLoading)
    }

    /**
     * Assigned in every constructor body; Kotlin runs the property initializers below before those
     * bodies, so currentVolume and the flags already hold their defaults there.
     */
    private val viewBinding: LayoutExoViewPlayerBinding
    private val player: ExoPlayer

    /**
     * Volume saved while muted; zero means not muted, which isMute depends on.
     */
    private var currentVolume = 0f
    /**
     * Set by start() and cleared by pause(), release() or once playback begins; read only in
     * STATE_READY.
     */
    private var isStarted = false
    private var listener: IGamePlayerListener? = null
    /**
     * Last URIs given to setUri, kept so isEnable can tell whether media is set; cleared by
     * release.
     */
    private var videoUri: Array<out String>? = null

    /**
     * The initializer sets the backing field without running this setter, so until assigned the
     * mute image keeps the layout's visibility.
     */
    var isShowMute: Boolean = true
        set(value) {
            field = value
            viewBinding.ivMute.visibility = if (value) VISIBLE else GONE
        }

    /**
     * As with isShowMute, the setter only runs on assignment, not at construction.
     */
    var isShowCover: Boolean = true
        set(value) {
            field = value
            viewBinding.ivVideoCover.visibility = if (value) VISIBLE else GONE
        }

    override fun setLoop(loop: Boolean) {
        player.repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    private fun log(info: String) {
        // Prefixes the instance hash code so logs from several players can be told apart.
        LogUtils.i(TAG, "${this.hashCode()} $info")
    }

    override fun setCover(url: String) {
        GlideUtil.loadBigImage(
            context, url,
            placeIcon = R.drawable.bg_video_cover,
            imageView = viewBinding.ivVideoCover
        )
    }

    override fun setMute(mute: Boolean) {
        // The icon is updated before the early returns, so it shows the requested state even when
        // the volume is left unchanged.
        viewBinding.ivMute.setImageResource(if (mute) R.drawable.ic_d_mute else R.drawable.ic_d_unslient)
        if (mute) {
            // Already silent: nothing is saved, so isMute stays false. Example: volume 0.6 becomes
            // currentVolume 0.6 and player volume 0; unmuting restores 0.6 and resets
            // currentVolume to 0.
            if (player.volume == 0f) {
                return
            }
            currentVolume = player.volume
            player.volume = 0f
        } else {
            // No saved volume means the player is not muted, so unmuting does nothing.
            if (currentVolume == 0f) {
                return
            }
            player.volume = currentVolume
            currentVolume = 0f
        }
    }

    // a saved volume means the player is currently muted
    fun isMute(): Boolean {
        return currentVolume > 0f
    }

    override fun setListener(listener: IGamePlayerListener?) {
        this.listener = listener
    }

    override fun setUri(vararg uri: String) {
        this.videoUri = uri
        val list = arrayListOf<MediaItem>()
        uri.forEach {
            val item = MediaItem.fromUri(it)
            list += item
        }
        // Replaces the whole playlist with the items in argument order; a call with no URIs leaves
        // an empty playlist and isEnable false.
        player.setMediaItems(list)
        // Starts loading right away so buffering can happen before start(); the listener shows the
        // loading image meanwhile.
        player.prepare()
    }

    override fun start() {
        log("do_start")
        // Marked before play() so that a READY state arriving before playback begins calls play
        // again.
        isStarted = true
        // Every start rewinds to the beginning, so start after pause does not resume where it
        // stopped.
        player.seekTo(0);
        player.play()
    }

    override fun pause() {
        log("do_pause")
        // Clearing the flag stops a later READY from resuming playback after a pause.
        isStarted = false
        player.pause()
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying
    }

    override fun isEnable(): Boolean {
        // True only when setUri was called with at least one URI and release has not run since.
        return videoUri != null && videoUri!!.isNotEmpty()
    }

    override fun release() {
        videoUri = null
        // Paused before the player is released; no new player is built afterwards, so this view
        // cannot play again after release.
        pause()
        player.release()
        isStarted = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching only pauses and rewinds; the player is kept, so release() is still needed to
        // free it.
        pause()
        player.seekTo(0)
    }

}
