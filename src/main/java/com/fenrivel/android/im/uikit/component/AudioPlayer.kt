package com.fenrivel.android.im.uikit.component

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.im.uikit.IMUIKit
import com.fenrivel.android.im.uikit.util.FileUtil
import java.io.File

/**
 * Records voice messages (AAC in an .m4a file) and plays them back, one at a time.
 */
class AudioPlayer private constructor() {

    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    private var recordCallback: ((Boolean) -> Unit)? = null
    private var playCallback: ((Boolean) -> Unit)? = null
    private var recordStart = 0L
    private var duration = 0

    /** The file of the last recording. */
    var path: String? = null
        private set

    fun startRecord(callback: ((Boolean) -> Unit)?) {
        stopPlay()
        recordCallback = callback
        duration = 0
        try {
            val file = File(FileUtil.getMediaDir(), "record_" + System.currentTimeMillis() + ".m4a")
            path = file.absolutePath
            @Suppress("DEPRECATION")
            val r = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(IMUIKit.appContext) else MediaRecorder()
            recorder = r
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(path)
            r.prepare()
            r.start()
            recordStart = System.currentTimeMillis()
        } catch (e: Exception) {
            LogUtils.e(TAG, "startRecord failed: $e")
            releaseRecorder()
            finishRecord(false)
        }
    }

    fun stopRecord() {
        val r = recorder ?: return
        var ok = true
        try {
            r.stop()
        } catch (e: Exception) {
            ok = false
        }
        duration = (System.currentTimeMillis() - recordStart).toInt()
        releaseRecorder()
        finishRecord(ok)
    }

    /** Length of the last recording in milliseconds. */
    fun getDuration(): Int = duration

    fun startPlay(filePath: String?, callback: ((Boolean) -> Unit)?) {
        stopPlay()
        playCallback = callback
        try {
            val p = MediaPlayer()
            p.setDataSource(filePath)
            p.setOnCompletionListener { finishPlay(true) }
            p.prepare()
            p.start()
            player = p
        } catch (e: Exception) {
            LogUtils.e(TAG, "startPlay failed: $e")
            finishPlay(false)
        }
    }

    fun stopPlay() {
        if (player != null) finishPlay(false)
    }

    fun isPlaying(): Boolean = player?.isPlaying == true

    private fun finishRecord(success: Boolean) {
        val callback = recordCallback
        recordCallback = null
        callback?.invoke(success)
    }

    private fun finishPlay(success: Boolean) {
        player?.release()
        player = null
        val callback = playCallback
        playCallback = null
        callback?.invoke(success)
    }

    private fun releaseRecorder() {
        recorder?.release()
        recorder = null
    }

    companion object {
        private const val TAG = "AudioPlayer"
        private val sInstance by lazy { AudioPlayer() }

        @JvmStatic
        fun getInstance(): AudioPlayer = sInstance
    }
}
