/*
 * Plays sound effects through the Agora RTC engine's audio effect manager, held in a lazily
 * created process-wide singleton. Construction captures the engine and its effect manager once,
 * then preloads the four PK clips in the background. Later calls play those clips looped or once
 * by enum, or play local files and remote URLs under ids the caller chooses. Each play launches a
 * fresh IO coroutine, while stops run on the caller's thread. If the engine was null at
 * construction, every call silently does nothing.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.helper

import com.fenrivel.android.avatalk.agora.AgoraRTCManager
import com.fenrivel.android.avatalk.base.ConfigManager
import io.agora.rtc2.IAudioEffectManager
import io.agora.rtc2.RtcEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioPlayManager {

    companion object {
        val instance: AudioPlayManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioPlayManager()
        }
    }

    private var mRtcEngine: RtcEngine? = AgoraRTCManager.getInstance().rtcEngine
    /**
     * Read once when the singleton is built; it stays null if the engine did not exist yet.
     */
    var audioEffectManager: IAudioEffectManager? = mRtcEngine?.audioEffectManager

    init {
        preloadAudioEffect()
    }


    private fun preloadAudioEffect() {
        // Preloading keys each clip by its soundId, so later plays and stops address the same ids.
        CoroutineScope(Dispatchers.IO).launch {
            audioEffectManager?.preloadEffect(AudioTypeEnum.PK_BGM.soundId,AudioTypeEnum.PK_BGM.filePath)
            audioEffectManager?.preloadEffect(AudioTypeEnum.PK_COUNT_DOWN.soundId,AudioTypeEnum.PK_COUNT_DOWN.filePath)
            audioEffectManager?.preloadEffect(AudioTypeEnum.PK_COUNT_DOWN_FINISH.soundId,AudioTypeEnum.PK_COUNT_DOWN_FINISH.filePath)
            audioEffectManager?.preloadEffect(AudioTypeEnum.PK_CHEERS.soundId,AudioTypeEnum.PK_CHEERS.filePath)
        }
    }

    fun loadRemoteAudioEffect(id: Int, url: String) {
        audioEffectManager?.preloadEffect(id, url)

    }

    fun loopPlayEffect(audioTypeEnum: AudioTypeEnum) {
        // In Agora, a loopCount of -1 repeats until stopped, while 0 plays once.
        playEffect(audioTypeEnum, -1);
    }

    fun singlePlayEffect(audioTypeEnum: AudioTypeEnum) {
        playEffect(audioTypeEnum, 0)
    }

    private fun playEffect(audioTypeEnum: AudioTypeEnum, loopCount: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            // The arguments are pitch 1.0, pan 0.0 (centre), the type's gain, publish false so
            // remote users don't hear it, and a start position of 0 ms.
            audioEffectManager?.playEffect(
                audioTypeEnum.soundId, audioTypeEnum.filePath,
                loopCount, 1.0, 0.0, getAudioGain(audioTypeEnum), false,0

            );
        }
    }
    /**
     * On Agora's 0–100 gain scale, the background music is kept quieter (50) than the cues (70).
     */
    private fun getAudioGain(audioTypeEnum: AudioTypeEnum): Double {
        if(audioTypeEnum == AudioTypeEnum.PK_BGM){
            return 50.0;
        }else {
            return 70.0;
        }
    }

    /**
     * 按指定ID播放本地效果声音
     */
    fun playLocalEffect(id: Int, filePath: String?, loopCount: Int) {
        // Null or blank paths are dropped before any coroutine starts.
        if (filePath.isNullOrBlank()) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            audioEffectManager?.playEffect(
                id, filePath,
                loopCount, 1.0, 0.0, 70.0, false,0
            );
        }
    }


    fun playRemoteEffect(id: Int, url: String?, loopCount: Int){
        if (url.isNullOrBlank()) {
            return
        }
        var urltmp = url
        // A relative path such as "sfx/a.mp3" is resolved through ConfigManager, while anything
        // beginning with "http", including https, is used as given.
        if (!urltmp.startsWith("http")) {
            urltmp = ConfigManager.newInstance().getResourceUrl(urltmp)
        }
        CoroutineScope(Dispatchers.IO).launch {
            audioEffectManager?.playEffect(
                id, urltmp,
                loopCount, 1.0, 0.0, 70.0, false,0
            );
        }
    }

    fun stopEffect(audioTypeEnum: AudioTypeEnum) {
        // Stops only that type's soundId, leaving id-based effects playing.
        audioEffectManager?.stopEffect(audioTypeEnum.soundId)
    }

    fun stopAllEffect() {
        audioEffectManager?.stopAllEffects()
    }

}
