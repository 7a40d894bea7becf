/*
 * Records microphone audio into AAC ADTS files through one shared MediaRecorder, giving the
 * listener a start or end code together with the file path. The lifecycle pause and stop hooks end
 * recording automatically. A session runs record() then stopRecorder(), which frees the recorder
 * and clears the listener, so the listener must be set again before each session.
 */
package com.fenrivel.android.avatalk.utils.record

import android.media.MediaRecorder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.utils.FileUtils
import java.io.File
import java.util.Timer
import java.util.TimerTask

class RecordUtils : LifecycleObserver {

    companion object {
        var INSTANCE = RecordUtils()
    }

    var mRecordListener: ((Int, String) -> Unit)? = null
    private var mRecorder: MediaRecorder? = null
    val RECORD_START = 1
    val RECORD_END = 2

    private val fileSuffix = ".aac"
    var mTimer: Timer? = null
    private var mVoicePath: String = ""
    val TAG = "RecordUtils"

    /**
     * Single shared recorder; record() reuses one MediaRecorder instance and keeps one output path
     * at a time. Returns whether recording started.
     */
    fun record(filePath: String): Boolean {
        LogUtils.d(TAG, "Start Record")
        FileUtils.makeDir(filePath)
        if (mRecorder == null) {
            mRecorder = MediaRecorder()
        }
        // reset returns a reused recorder to its idle state so the setters below are accepted,
        // which matters when record() runs again without stopRecorder().
        mRecorder?.reset()
        mRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        mRecorder?.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        mRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        // Names the file by the current milliseconds, e.g. "/a" with time 1234 gives
        // "/a/1234.aac".
        mVoicePath = filePath + File.separator + System.currentTimeMillis() + fileSuffix
        mRecorder?.setOutputFile(mVoicePath)
        try {
            mRecorder?.prepare()
            mRecorder?.start()
        } catch (e: Throwable) {
            LogUtils.printStackTrace(e)
            // On failure the listener is not told of a start, though mVoicePath already holds the
            // new path.
            return false
        }
        mRecordListener?.invoke(RECORD_START, mVoicePath)
        return true
    }


    fun stopRecorder() {
        try {
            // stop throws if recording never started or captured no data; finally still frees the
            // recorder.
            mRecorder?.stop()
        } catch (e: Throwable) {
            LogUtils.printStackTrace(e)
        } finally {
            mRecorder?.release()
            mRecorder = null
        }

        // END is sent even when nothing was recording, with the last path.
        mRecordListener?.invoke(RECORD_END, mVoicePath)
        mRecordListener = null
        LogUtils.d(TAG, "Stop Record")
    }

    fun startTimer() {
        mTimer?.cancel()
        mTimer = Timer()
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
            }
        }, 1000, 1000)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        LogUtils.i(TAG, "OnStop")
        stopRecorder()
    }

    /**
     * Pause and stop both end recording; the second call finds the recorder and listener already
     * null.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        LogUtils.i(TAG, "onPause")
        stopRecorder()
    }


    fun getRecordFilePath(): String {
        return mVoicePath
    }
}
