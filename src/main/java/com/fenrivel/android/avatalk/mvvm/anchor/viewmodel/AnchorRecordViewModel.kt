/*
 * Drives a voice recording screen. Starting a recording launches a one-second Timer that counts
 * recordTime up, refreshes the mm:ss label, posts the minimum-length and near-limit flags, and
 * stops by itself at maxRecordTime. Playback reuses the same mTimer field to count playTime down
 * from the recorded length. State changes go out as recordStatusLiveData codes. Uploading the file
 * and sending the apply request are separate calls.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.viewmodel

import androidx.databinding.ObservableField

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.anchor.domain.AnchorCenterRepository
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.utils.record.RecordUtils
import com.fenrivel.android.avatalk.utils.sound.MediaPlayerManager
import com.fenrivel.android.avatalk.utils.upload.UploadImageManager

import java.io.File
import java.util.Timer
import java.util.TimerTask

class AnchorRecordViewModel(private val repository: AnchorCenterRepository) : AvatalkBaseViewModel() {

    val TAG = "AnchorRecordViewModel"

    /**
     * Starts as the press-to-record string; formatTimeString replaces it with mm:ss text.
     */
    var mRecordTime = ObservableField(ResourcesUtils.getString(R.string.anchor_press_record))
    val audioPath = BaseApp.PackagePath + "/file/audio/"

    var recordTime = 0 //录音的时间
    var playTime = 0 //播放录音的时间

    var mTimer: Timer? = null

    var maxRecordTime=180//最大录音秒数
    var minRecordTime=60//最小录音秒数
    /**
     * Computed once at construction, giving 150 with the defaults, so changing maxRecordTime later
     * does not move this threshold.
     */
    val mWearingTime=maxRecordTime-30

    val recordStatusLiveData = UnPeekLiveData<Int>()//录音的状态 0:待录音，1.录音中 2.录音结束 3.准备播放 4.播放结束
    val recordTimePassStatus=UnPeekLiveData<Boolean>()
    var applyAnchorLiveData: UnPeekLiveData<ListModel<Any>> = UnPeekLiveData()

    var wearingLiveData=UnPeekLiveData<Boolean>()

    init {
        recordStatusLiveData.value = 0
    }

    //开始录音
    fun startRecord() {
        recordTime = 0
        // If the recorder fails to start, no timer runs and the status stays unchanged.
        if (!RecordUtils.INSTANCE.record(audioPath)) return
        startRecordTime()
        recordStatusLiveData.postValue(1)
    }

    //停止录音
    fun stopRecord() {
        // Copies the recorded length so a later playback can count down from it.
        playTime = recordTime
        RecordUtils.INSTANCE.stopRecorder()
        mTimer?.cancel()
        recordStatusLiveData.postValue(2)
    }

    //上传录音到OSS
    fun uploadVoiceToOss() {
        UploadImageManager.getInstance().uploadAnchorCenterAudioFile(RecordUtils.INSTANCE.getRecordFilePath())
    }

    fun applyAnchor(ossPath: String) {
        repository.applyAnchor(this, ossPath, applyAnchorLiveData)
    }

    private fun startRecordTime() {
        mTimer = Timer()
        recordTimePassStatus.postValue(false)
        // Ticks run on the Timer thread, which is why every update here uses postValue; the zero
        // delay makes the first tick immediate.
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                LogUtils.e(TAG, "recordTime = $recordTime")
                refreshRecordTime()
            }

        }, 0, 1000)
    }

    //刷新录音的时间
    private fun refreshRecordTime() {
        // For example, once recordTime reaches 60 the flag turns true and stays true for the rest
        // of the recording.
        if(recordTime<minRecordTime){
            recordTimePassStatus.postValue(false)
        }else{
            recordTimePassStatus.postValue(true)
        }

        // With the defaults this is true for 150 through 180 inclusive, as a warning near the
        // limit.
        if(mWearingTime<=recordTime&&recordTime<=maxRecordTime){
            wearingLiveData.postValue(true)
        }else{
            wearingLiveData.postValue(false)
        }

        // Each tick checks the limits before incrementing, so at 180 the recording stops and the
        // label keeps showing 03:00.
        if (recordTime >= maxRecordTime) {
            stopRecord()
            return
        }
        recordTime += 1
        formatTimeString(recordTime)
    }

    //播放录音
    fun playRecord() {
        val path: String = RecordUtils.INSTANCE.getRecordFilePath()
        // An empty path skips playback entirely.
        if (path.isNotEmpty()) {
            recordStatusLiveData.postValue(3)
            // When the player reports completion, the same stop path used by the countdown runs.
            MediaPlayerManager.getInstance().startSoundByFile(File(path)) { mp -> stopPlayRecord() }
            wearingLiveData.postValue(false)
            startPlayRecordTime()
        }
    }

    /**
     * For example, 125 seconds becomes 2 and 5 and is shown as "02:05".
     */
    fun formatTimeString(time: Int) {
        val min = time / 60
        val second = time % 60
        mRecordTime.set("${String.format("%02d", min)}:${String.format("%02d", second)}")
    }

    private fun startPlayRecordTime() {
        mTimer = Timer()
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                // With playTime 3 the ticks show 00:02, 00:01 and 00:00, and the next tick stops
                // playback.
                if (playTime <= 0) {
                    stopPlayRecord()
                    return
                }
                playTime -= 1
                formatTimeString(playTime)
            }

        }, 0, 1000)
    }

    //停止播放录音
    fun stopPlayRecord() {
        MediaPlayerManager.getInstance().releasePlayer()
        mTimer?.cancel()
        // Resets the countdown and the label to the recorded length so the next replay starts
        // over.
        playTime = recordTime
        formatTimeString(playTime)
        recordStatusLiveData.postValue(4)
    }

    override fun onCleared() {
        // Cancels any pending ticks so they stop posting after the view model is cleared.
        mTimer?.cancel()
        mTimer = null
    }

}
