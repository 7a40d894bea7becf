/*
 * Keeps the music player dialog's bindable state in step with the shared MusicPlayManager
 * singleton. initPlayStatus registers this view model on the manager, and onCleared clears that
 * link. The play list comes from the repository through musicListResultLiveData, and
 * updatePlayList copies it into both the shown list and the manager's list. startPlay reads the
 * track length, and a Timer then runs ProgressTask each second to poll the player position into
 * the progress fields. Play, pause, next, previous and delete calls are passed on to the manager.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.mvvm.chatroom.domain.MusicRepository
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.MusicPlayManager
import com.fenrivel.android.avatalk.mvvm.chatroom.model.MusicPlayStatus
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayDialog
import com.fenrivel.android.avatalk.ui.music.MusicModel

import java.util.Date
import java.util.Timer
import java.util.TimerTask

class MusicPlayViewModel(private val repository: MusicRepository) : AvatalkBaseViewModel() {
    /**
     * Raw player values. They are divided by 1000 before being formatted as seconds for the time
     * labels.
     */
    private var curProgress = 0
    private var totalProgress = 0
    var mCurProgressStr = ObservableField("00:00")
    var mCurProgress = ObservableField(0)
    var mTotalProgressStr = ObservableField("00:00")
    var mTotalProgress = ObservableField(0)
    var mMusicPlayList = ObservableArrayList<MusicModel>()  // 列表数据源
    /**
     * Holds the icon for the action a tap performs. While playing it shows pause, and while paused
     * it shows play.
     */
    var mPlayIcon = ObservableField(ResourcesUtils.getStr(R.string.iconf_play))

    /**
     * Filled by repository.getMusicPlayList, which is given this view model and this live data.
     */
    var musicListResultLiveData = UnPeekLiveData<ListModel<List<MusicModel>>>()
    var musicPlayLiveData = UnPeekLiveData<MusicModel>()

    /**
     * A single task instance that is shared by startProgress, stopProgress and onCleared.
     */
    var mProgressTask = ProgressTask()
    private var mTimer: Timer? = null
    var musicItemDeleteClick = MusicDeleteItemClick()
    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playListItemClickListener: MusicPlayDialog.MusicPlayItemClick

    /**
     * Links the manager back to this view model. If a track is already playing, it posts that
     * track so observers can show it at once.
     */
    fun initPlayStatus() {
        MusicPlayManager.instance.mMusicPlayViewModel = this
        if (MusicPlayManager.instance.mMusicPlayStatus == MusicPlayStatus.PLAY) {
            musicPlayLiveData.postValue(MusicPlayManager.instance.getCurPlayMusic())
        }
    }

    fun getMusicPlayList() {
        repository.getMusicPlayList(this, musicListResultLiveData)
    }

    fun updatePlayList(list : List<MusicModel>?){
        // While playing, sync the shown list with the player's list when their sizes differ
        if (MusicPlayManager.instance.mMusicPlayStatus != MusicPlayStatus.STOP){
            if (MusicPlayManager.instance.mPlayList != null && MusicPlayManager.instance.mPlayList!!.isNotEmpty()
                && mMusicPlayList.size != MusicPlayManager.instance.mPlayList!!.size){
                mMusicPlayList.clear()
                mMusicPlayList.addAll(MusicPlayManager.instance.mPlayList!!)
            }
        }
        // A non-null list replaces both the shown list and the manager's list. For example, a list
        // of 3 leaves both holding those 3 items. A null list changes nothing here.
        if (list !=null){
            mMusicPlayList.clear()
            mMusicPlayList.addAll(list)
            // apply returns its receiver, so the run branch is taken only when the manager has no
            // list yet, and a new ArrayList is created for it.
            MusicPlayManager.instance.mPlayList?.apply {
                clear()
                addAll(list)
            } ?: kotlin.run {
                MusicPlayManager.instance.mPlayList = ArrayList()
                MusicPlayManager.instance.mPlayList?.addAll(list)
            }
        }
    }

    fun startProgress() {
        val timer = Timer()
        try {
            // Fires at once, then every 1000 ms. A TimerTask can be scheduled only once, so a
            // repeat call throws IllegalStateException, which is logged and the unused timer cancelled.
            timer.schedule(mProgressTask, Date(), 1000)
            mTimer = timer
        } catch (e: Throwable) {
            timer.cancel()
            LogUtils.printStackTrace(e)
        }
    }

    fun stopProgress() {
        try {
            mProgressTask.cancel()
        } catch (e: Throwable) {
            LogUtils.printStackTrace(e)
        }
    }

    /**
     * The action depends on the manager's status. PLAY pauses and PAUSE resumes, each swapping the
     * icon. STOP starts the first track in the manager's list, and it does nothing when that list
     * is null or empty.
     */
    fun play() {
        when (MusicPlayManager.instance.mMusicPlayStatus) {
            MusicPlayStatus.PLAY -> {
                MusicPlayManager.instance.playPause()
                mPlayIcon.set(ResourcesUtils.getString(R.string.iconf_play))
            }
            MusicPlayStatus.PAUSE -> {
                MusicPlayManager.instance.playResume()
                mPlayIcon.set(ResourcesUtils.getString(R.string.iconf_pause))
            }
            MusicPlayStatus.STOP -> {
                if (MusicPlayManager.instance.mPlayList != null && MusicPlayManager.instance.mPlayList!!.isNotEmpty()){
                    val model = MusicPlayManager.instance.mPlayList?.get(0)
                    MusicPlayManager.instance.playMusic(model,true)
                }
            }
            else -> {}
        }
    }

    fun playNext() {
        MusicPlayManager.instance.playNext()
    }

    fun playPrev() {
        MusicPlayManager.instance.playPrev()
    }

    /**
     * A null item is ignored. The item is removed from the shown list by equality and then from
     * the manager.
     */
    fun delMusic(item: MusicModel?) {
        if (item != null) {
            mMusicPlayList.remove(item)
            MusicPlayManager.instance.delMusic(item)
        }
    }

    /**
     * Stops the polling task and its timer. It then drops the manager's reference so the manager
     * does not hold a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        mProgressTask.cancel()
        mTimer?.cancel()
        MusicPlayManager.instance.mMusicPlayViewModel = null
    }

    fun startPlay() {
        // The duration is divided by 1000 for the label, so 185000 is passed to secondToTime as
        // 185.
        totalProgress = MusicPlayManager.instance.getMusicDuration()
        mTotalProgress.set(totalProgress)
        mTotalProgressStr.set(TimeUtils.secondToTime(totalProgress / 1000))
        mPlayIcon.set(ResourcesUtils.getStr(R.string.iconf_pause))
        startProgress()
    }

    /**
     * Runs on the Timer's own thread, not the main thread. Each run sets both the numeric progress
     * and its formatted text.
     */
    inner class ProgressTask : TimerTask() {
        override fun run() {
            curProgress = MusicPlayManager.instance.getCurMusicPosition()
            mCurProgress.set(curProgress)
            mCurProgressStr.set(TimeUtils.secondToTime(curProgress / 1000))
        }
    }

    /**
     * Passes a delete tap from a list row straight to delMusic.
     */
    inner class MusicDeleteItemClick : AvatalkBaseAdapter.OnItemClickListener<MusicModel> {
        override fun onItemClick(bean: MusicModel) {
            delMusic(bean)
        }
    }
}
