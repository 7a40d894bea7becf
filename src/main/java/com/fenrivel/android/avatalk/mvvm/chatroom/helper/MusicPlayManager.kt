/*
 * Drives background music playback for a chat room through one Agora media player, held by a
 * shared singleton. A track starts in playMusic, which only opens its URI. The player observer
 * then calls play() once opening completes, and playNext() when all loops finish, so playback is
 * asynchronous and the status moves from PRELOAD to PLAY. Next, previous, pause, resume, stop and
 * delete all read the shared playlist, the current track and the play mode, and report each change
 * to the optional listener and view model. A failed open or resume rebuilds the player through
 * reInit and retries the open once.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.helper

import com.fenrivel.android.avatalk.agora.AgoraRTCManager
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.chatroom.model.MusicPlayMode
import com.fenrivel.android.avatalk.mvvm.chatroom.model.MusicPlayStatus
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicPlayViewModel
import com.fenrivel.android.avatalk.ui.music.MusicModel
import com.fenrivel.android.avatalk.ui.music.MusicUtils
import io.agora.mediaplayer.Constants
import io.agora.mediaplayer.IMediaPlayer
import io.agora.mediaplayer.IMediaPlayerObserver
import io.agora.mediaplayer.data.PlayerUpdatedInfo
import io.agora.mediaplayer.data.SrcInfo
import io.agora.rtc2.IRtcEngineEventHandler

class MusicPlayManager {
    val TAG = "MusicPlayManager"

    companion object {
        /**
         * Created on first access under a lock, so every caller shares the same player, playlist
         * and state; construction runs initPlayer().
         */
        val instance: MusicPlayManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MusicPlayManager() }
    }

    var mPlayList: ArrayList<MusicModel>? = null
    var mMusicPlayViewModel: MusicPlayViewModel? = null
    var mMusicPlayListener: MusicPlayChangeListener? = null

    private var cycle = 1 // 循环次数
    var mMusicPlayMode = MusicPlayMode.LIST_LOOP
    var mMusicPlayStatus = MusicPlayStatus.STOP
    /**
     * Offset passed to open(); initPlayer resets it to 0 and nothing else in this class changes
     * it.
     */
    private var startPos = 0 // 开始播放的位置
    private var loopback = false // 本地回环
    private var replace = false

    /**
     * Track whose play() last succeeded; while a new track is still opening it differs from
     * musicModel, and next, previous, duration and delete all go by this one.
     */
    private var mCurPlayMusic: MusicModel? = null
    /**
     * Track most recently handed to open(); play() promotes it to mCurPlayMusic once playback
     * starts.
     */
    var musicModel: MusicModel? = null

    var iMediaPlayer: IMediaPlayer? = null

    init {
        initPlayer()
    }

    /**
     * Destroys any player the engine still holds before creating a new one, so calling this again,
     * as reInit does, leaves a single player with one fresh observer; status and start position
     * are reset as well.
     */
    fun initPlayer() {
        mMusicPlayStatus = MusicPlayStatus.STOP
        startPos = 0

        AgoraRTCManager.getInstance().destoryMediaPlayer()
        iMediaPlayer = AgoraRTCManager.getInstance().createMediaPlayer()

        // Register media player observer.
        val iMediaPlayerObserver = object : IMediaPlayerObserver {
            override fun onPlayerStateChanged(
                state: Constants.MediaPlayerState?,
                error: Constants.MediaPlayerError?
            ) {
                LogUtils.d(TAG, "onPlayerStateChanged-->state=" + state)
                when (state) {
                    // Opening is asynchronous, so playback begins here rather than in playMusic.
                    Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED -> play()
                    // The end of a track advances according to mMusicPlayMode.
                    Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED -> playNext()
                    Constants.MediaPlayerState.PLAYER_STATE_FAILED -> LogUtils.d(
                        TAG,
                        "onPlayerStateChanged-->state=" + state + "; error=" + error
                    )
                    else -> {
                        // 其他状态暂时不处理
                    }
                }
            }

            override fun onPlayerEvent(
                eventCode: Constants.MediaPlayerEvent?,
                elapsedTime: Long,
                message: String?
            ) {
                LogUtils.d(TAG, "onPlayerEvent-->eventCode=" + eventCode)
            }

            override fun onMetaData(type: Constants.MediaPlayerMetadataType?, data: ByteArray?) {
                LogUtils.d(TAG, "onMetaData-->type=" + type)
            }

            override fun onPlayBufferUpdated(playCachedBuffer: Long) {
            }

            override fun onPreloadEvent(src: String?, event: Constants.MediaPlayerPreloadEvent?) {
                LogUtils.d(TAG, "onPreloadEvent-->src=" + src)
            }

            override fun onAgoraCDNTokenWillExpire() {
                LogUtils.d(TAG, "onAgoraCDNTokenWillExpire-->")
            }

            override fun onPlayerSrcInfoChanged(from: SrcInfo?, to: SrcInfo?) {
                LogUtils.d(TAG, "onPlayerSrcInfoChanged-->from=" + from?.name + ",to=" + to?.name)
            }

            override fun onPositionChanged(position: Long) {
            }

            override fun onPlayerInfoUpdated(info: PlayerUpdatedInfo?) {
                LogUtils.d(
                    TAG,
                    "onPlayerInfoUpdated-->info?.playerId=" + info?.playerId + ",info?.deviceId=" + info?.deviceId
                )
                // This calls play() only while a source is still being prepared, so a playing or
                // paused track is left as it is.
                if (mMusicPlayStatus == MusicPlayStatus.PRELOAD) {
                    play()
                }
            }

            override fun onAudioVolumeIndication(volume: Int) {
            }
        }

        iMediaPlayer?.registerPlayerObserver(iMediaPlayerObserver)
    }

    /**
     * The reInit flag decides whether a failed open rebuilds the player; callers pass true, and
     * reInit passes false so the retry cannot recurse. When playMusicCheck returns nonzero,
     * nothing is opened. A null music only sets PRELOAD.
     */
    fun playMusic(music: MusicModel?,reInit: Boolean = true) {
        mMusicPlayStatus = MusicPlayStatus.PRELOAD

        val res = AgoraRTCManager.getInstance().playMusicCheck()
        if (res != 0) {
            logd("playOpen result: " + -1 + "; 当前静音, 无法播放", TAG)
            return
        }

        music?.let { music_i ->
            musicModel = music_i

            iMediaPlayer?.let {iMediaPlayer_i->
                val playRes = iMediaPlayer_i.open(music_i.musicUri, startPos.toLong())
                logd("playOpen result: " + playRes + "; uri:" + music_i.musicUri + "; strartPos:" + startPos, TAG
                )
                if(playRes != 0) {
                    reInit(music_i, reInit)
                }
            } ?: run {
                reInit(music_i, reInit)
            }
        }
    }

    /**
     * Runs from the observer after open completes. Only a zero result marks the track current,
     * sets PLAY and notifies the view model and listener; any other result leaves the status at
     * PRELOAD.
     */
    private fun play() {
        val res = AgoraRTCManager.getInstance().playMusicCheck()
        if (res != 0) {
            logd("play result: " + -1 + "; 当前静音, 无法播放", TAG)
            return
        }

        mMusicPlayStatus = MusicPlayStatus.PRELOAD
        val playRes = iMediaPlayer?.play()
        if (playRes != null) {
            when(playRes) {
                0 -> {
                    updateCurMusic(musicModel)
                    mMusicPlayStatus = MusicPlayStatus.PLAY
                    mMusicPlayViewModel?.musicPlayLiveData?.postValue(musicModel)
                    mMusicPlayListener?.musicChange(mMusicPlayStatus, musicModel)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Clears the flag on the previous track before flagging the new one, so delMusic can tell
     * which track is playing; a null argument changes nothing.
     */
    private fun updateCurMusic(music: MusicModel?) {
        music?.let {
            mCurPlayMusic?.let {it.isCurPlay = false}

            // Inside apply, it still refers to the let parameter, which is music itself.
            mCurPlayMusic = music.apply { it.isCurPlay = true }
        }
    }

    /**
     * With reInit false this only logs, which ends the retry chain started by playMusic.
     */
    private fun reInit(music: MusicModel?, reInit: Boolean = false) {
        logd("stopMusic reInit: " + reInit, TAG)

        if (reInit) {
            initPlayer() // 重新初始化iMediaPlayer。
            stopMusic() // 在这里只是通过iMediaPlayer.stop()停止当次播放，状态变为STOP。不会release相关资源.
            playMusic(music,false)
        }
    }

    /**
     * Read from the model's stored duration rather than from the player; 0 when nothing has
     * started playing.
     */
    fun getMusicDuration():Int {
        return mCurPlayMusic?.duration ?: 0
    }

    fun getCurMusicPosition(): Int {
        val currentPosition = iMediaPlayer?.getPlayPosition() ?: 0L
        LogUtils.i(
            TAG,
            "定时任务获取当前进度,currentPosition=$currentPosition"
        )
        // Narrowed from Long; 0 when there is no player.
        return currentPosition.toInt()
    }

    /**
     * getNextPosition already applies the play mode, so this only bounds-checks, stops the current
     * track and opens the chosen one; a null or empty list does nothing.
     */
    fun playNext() {
        // 此处已经是原始获取到的下一首
        val nextPosition = getNextPosition()
        if (mPlayList == null || mPlayList?.isEmpty() == true || nextPosition < 0 || nextPosition >= (mPlayList?.size
                ?: 0)
        ) {
            return
        }
        stopMusic()
        playMusic(mPlayList?.get(nextPosition),true)
    }

    fun playPrev() {
        // 此处已经是原始获取到的前一首
        val prevPosition = getPrevPosition()
        if (mPlayList == null || mPlayList?.isEmpty() == true || prevPosition < 0 || prevPosition >= (mPlayList?.size
                ?: 0)
        ) {
            return
        }
        stopMusic()
        playMusic(mPlayList?.get(prevPosition),true)
    }

    /**
     * Status and listener are updated whatever pause() returns; the result is only logged.
     */
    fun playPause() {
        mMusicPlayStatus = MusicPlayStatus.PAUSE
        val pauseRes = iMediaPlayer?.pause()
        logd("playPause result: " + pauseRes.toString(), TAG)
        mMusicPlayListener?.musicChange(mMusicPlayStatus, mCurPlayMusic)
    }

    fun playResume() {
        val res = AgoraRTCManager.getInstance().playMusicCheck()
        if (res != 0) {
            logd("playResume result: " + -1 + "; 当前静音, 无法播放", TAG)
            return
        }

        mMusicPlayStatus = MusicPlayStatus.PLAY
        val res_resume = iMediaPlayer?.resume()
        logd("playResume result: " + res_resume, TAG)
        // If resume fails, the current track is stopped and reopened from startPos rather than
        // from where it paused.
        when(res_resume) {
            0-> {
            }
            else -> {
                stopMusic()
                playMusic(mCurPlayMusic,true)
            }
        }
        mMusicPlayListener?.musicChange(mMusicPlayStatus, mCurPlayMusic)
    }

    /**
     * Also stops the view model's progress updates; playNext, playPrev and reInit call this before
     * opening another track.
     */
    fun stopMusic() {
        mMusicPlayStatus = MusicPlayStatus.STOP
        val stopRes = iMediaPlayer?.stop()
        logd("stopMusic result: " + stopRes.toString(), TAG)
        mMusicPlayListener?.musicChange(mMusicPlayStatus, mCurPlayMusic)
        mMusicPlayViewModel?.stopProgress()
    }

    fun setAudioVolume(volume: Int?) {
        volume?.let {
            // The same value sets both the locally heard volume and the volume published to the
            // channel; a null volume is ignored.
            iMediaPlayer?.adjustPlayoutVolume(volume)
            iMediaPlayer?.adjustPublishSignalVolume(volume)
        }
    }

    fun getAudioVolume(): Int {
        return iMediaPlayer?.playoutVolume ?: 0
    }

    /**
     * Example with 4 tracks, current at index 3: LIST_LOOP gives 4, which wraps to 0. Other modes
     * keep the index, so the same track repeats. If the current track is not in the list, indexOf
     * gives -1; LIST_LOOP then yields 0, while an unchanged -1 makes playNext return.
     */
    private fun getNextPosition(): Int {
        var currentIndex = mPlayList?.indexOf(mCurPlayMusic) ?: 0
        when (mMusicPlayMode) {
            MusicPlayMode.LIST_LOOP -> {
                // 列表循环
                currentIndex++
            }

            MusicPlayMode.LIST_RANDOM -> {
                // 列表随机
                currentIndex = getRandomPosition()
            }

            else -> {}
        }
        if (currentIndex >= (mPlayList?.size ?: 0)) {
            currentIndex = 0
        }
        return currentIndex
    }

    /**
     * Wraps from the first track to the last: with 4 tracks, index 0 becomes -1 and then 3, and a
     * track missing from the list (-1) also lands on 3. The play mode is not consulted.
     */
    private fun getPrevPosition(): Int {
        var currentIndex = mPlayList?.indexOf(mCurPlayMusic) ?: 0
        currentIndex--
        if (currentIndex < 0) {
            currentIndex = if ((mPlayList?.size ?: 0) > 0) ((mPlayList?.size ?: 0) - 1) else 0
        }
        return currentIndex
    }

    /**
     * With two tracks it always alternates; with three or more, any index, including the current
     * one, is picked uniformly.
     */
    private fun getRandomPosition(): Int {
        if (mPlayList?.isEmpty() == true || mPlayList == null) {
            return 0
        }
        val currentIndex = mPlayList?.indexOf(mCurPlayMusic) ?: 0
        val maxRandomValue = mPlayList?.size ?: 0
        return if (mPlayList?.size == 1) {
            0
        } else if (mPlayList?.size == 2) {
            if (currentIndex == 0) {
                1
            } else {
                0
            }
        } else {
            (0 until maxRandomValue).random()
        }
    }

    /**
     * Stops playback and notifies listeners before the engine destroys its player.
     */
    fun release() {
        stopMusic()
        AgoraRTCManager.getInstance().destoryMediaPlayer()
    }

    fun getCurPlayMusic(): MusicModel? {
        return mCurPlayMusic
    }

    /**
     * Removal compares with equals, so every matching entry goes; the list is saved before
     * deciding what plays next.
     */
    fun delMusic(model: MusicModel?) {
        // 删除播放列表中的歌曲，如果是正在播放的歌，就从列表第一首开始播放
        model?.let { model_i ->
            val iterator = mPlayList?.iterator()
            while (iterator?.hasNext() == true) {
                val value: MusicModel = iterator.next()
                if (model_i == value) {
                    iterator.remove()
                }
            }
            // 保存删除后的播放列表
            MusicUtils.saveSelectList(mPlayList)
            if (mPlayList.isNullOrEmpty()) {
                stopMusic()
                return
            }
            // isCurPlay is set only by updateCurMusic, so only a track that actually started
            // playing triggers a restart from index 0.
            if (model_i.isCurPlay) {
                playMusic(mPlayList?.get(0))
            }
        }
    }

    //
    // IRtcEngineEventHandler implementation
    //
    inner class MusicPlayStatusChangeListener : IRtcEngineEventHandler() {

        // 监听音乐文件播放完成回调
        override fun onAudioMixingStateChanged(state: Int, reason: Int) {
            // Inner so it can call this manager's playNext; only the two state and reason pairs
            // checked below advance the playlist, and every other change is just logged.
            super.onAudioMixingStateChanged(state, reason)
            LogUtils.d(TAG, "music onAudioMixingStateChanged: state $state / reason : $reason")

            // 播放正常停止
            if (state == 713 && reason == 723) {
                playNext()
            } else if (state == 714 && (reason == 701 || reason == 703)) {
                playNext()
            }
        }

    }


}
