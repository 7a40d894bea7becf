/*
 * Plays one looping background-music asset for a lifecycle-owning page. The player is created in
 * ON_CREATE, started on resume, stopped on pause and released on destroy. Playback depends on a
 * global on/off setting stored in preferences, unless the resource is marked to play regardless.
 * The pk and login instances are single shared objects, so every owner observing one of them
 * drives the same player.
 */
package com.fenrivel.android.common.manager

import android.media.MediaPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.SPUtils

public class PageBgmManager private constructor(val bgmRes: BgmResEnum) :
    DefaultLifecycleObserver {

    private var mMediaPlayer: MediaPlayer? = null

    /**
     * Effective value: false whenever the global setting is off and the resource is not
     * openForever; otherwise the value last set.
     */
    var enable: Boolean = true
        get() {
            return if (!isOpen() && !bgmRes.openForever) {
                false
            } else {
                return field
            }
        }
        set(value) {
            field = value
            // Reads the effective getter, so turning it on while the global setting is off still
            // stops playback.
            if (!this.enable) {
                stopPlay()
            }
        }

    private fun startPlay() {
        if (mMediaPlayer?.isPlaying == true) {
            return
        }
        if (enable) {
            // prepare runs before each start because stop leaves a MediaPlayer in a state that
            // must be prepared again.
            mMediaPlayer?.prepare()
            mMediaPlayer?.start()
        }
    }

    private fun stopPlay() {
        if (mMediaPlayer?.isPlaying == true) {
            mMediaPlayer?.stop()
        }
    }

    private fun release() {
        if (mMediaPlayer?.isPlaying == true) {
            mMediaPlayer?.stop()
        }
        mMediaPlayer?.release()
        mMediaPlayer = null
    }

    public fun observe(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        mMediaPlayer = MediaPlayer()
        // Opens the asset by path inside the app's assets. The descriptor is closed once the data
        // source is set.
        val fd = BaseApp.self.assets.openFd(bgmRes.path)
        try {
            mMediaPlayer?.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
        } finally {
            fd.close()
        }
        mMediaPlayer?.isLooping = true
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        startPlay()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        stopPlay()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }

    enum class BgmResEnum(val tag: String, val path: String, val openForever: Boolean = false) {
        PK(tag = "pk", path = "pk_home_bgm.mp3"),
        LOGIN(tag = "login", path = "login_bg.mp3", openForever = true)
    }

    companion object {

        val pk: PageBgmManager = PageBgmManager(BgmResEnum.PK)

        val login: PageBgmManager = PageBgmManager(BgmResEnum.LOGIN)

        private var isOpen = true


        fun setOpen(value: Boolean) {
            isOpen = value
            SPUtils.getInstance().put("key_bgm_open", value)
        }

        /**
         * Reads the persisted setting, defaulting to true when nothing has been saved.
         */
        fun isOpen(): Boolean {
            return SPUtils.getInstance().getBoolean("key_bgm_open", true)
        }

    }

}
