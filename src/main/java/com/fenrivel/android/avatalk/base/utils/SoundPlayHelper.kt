/*
 * Plays short raw sounds through SoundPool, keeping one pool per resource id in soundPoolMap and
 * its loaded sample id in soundIdMap. The first play only starts an asynchronous load. The load
 * listener then stores the sample id and calls play again, and that call plays the sound.
 * releaseResId drops both entries, either on demand or when the optional LifecycleOwner is
 * destroyed.
 */
package com.fenrivel.android.avatalk.base.utils

import android.media.AudioAttributes
import android.media.SoundPool
import android.util.ArrayMap
import androidx.annotation.RawRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.example.base.R
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.ext.logi

object SoundPlayHelper {

    private const val TAG = "SoundPlayHelper"

    val soundIdMap = ArrayMap<Int, Int>()

    private val soundPoolMap = ArrayMap<Int, SoundPool>()

    private var isOpen = true

    /**
     * Persists the switch under the same key that isOpen() reads, defaulting to on.
     */
    fun setOpen(isO: Boolean) {
        isOpen = isO
        SPUtils.getInstance().put("key_sound_effects", isOpen)
    }

    fun isOpen(): Boolean {
        return SPUtils.getInstance().getBoolean("key_sound_effects", true)
    }

    private fun createSoundPool(): SoundPool {
        val audioAttrs = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()

        // Up to 10 streams from this pool can sound at once.
        return SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttrs)
                .build()
    }

    fun playGameClickSound() {
        if (isOpen()) {
            play(R.raw.sound_click_for_wegame)
        }
    }

    fun play(@RawRes resId: Int, lifecycleOwner: LifecycleOwner? = null) {
        val soundPool = soundPoolMap.getOrPut(resId) {
            createSoundPool()
        }

        val currentSoundId = soundIdMap[resId]
        //首次播放需要进行音频加载
        if (currentSoundId == null) {
            // Status 0 means the load succeeded. The repeated play call then takes the else branch
            // because the id is now stored.
            soundPool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
                if (status == 0) {
                    logi("sound load success id = $sampleId", TAG)
                    soundIdMap[resId] = sampleId
                    play(resId, lifecycleOwner)
                } else {
                    loge("sound load faied", TAG)
                }
            }

            soundPool?.load(BaseApp.self, resId, 1)

            //每个资源会生成一个SoundPool对象，在页面destroy时需要释放该资源
            lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    releaseResId(resId)
                }

            })
        } else {
            //音频已加载
            soundIdMap[resId]?.let {
                logi("soundId $it", TAG)
                // Full volume on both channels, priority 0, no loop and normal rate.
                soundPool?.play(it, 1.0f, 1.0f, 0, 0, 1.0f)
            }
        }
    }

    /**
     * release frees the pool. Removing both entries makes the next play create and load a fresh
     * pool.
     */
    fun releaseResId(@RawRes resId: Int) {
        soundPoolMap[resId]?.release()
        soundPoolMap.remove(resId)
        soundIdMap.remove(resId)
    }
}
