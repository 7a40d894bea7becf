/*
 * Controls one shared ExoPlayer that plays an ordered list of audio-book entries. Each MediaItem
 * carries its AudioBookPlayRecord as its tag, so the current entry's state can be read back from
 * the player. Callers load lists through setAudioList or addAudioList, then drive playback with
 * start, pause, seekTo, next and previous. Every exposed property except currentState is read live
 * from the player. The player's listener turns playback callbacks into LiveData posts on
 * AudioPlayEvent and starts a 900 ms progress poll while playing. It also has
 * AudioPlayedRecordHelper save progress when playback pauses, ends or moves to another entry, and
 * it pauses on entries whose play info is locked.
 */
package com.fenrivel.android.avatalk.mvvm.audio.manager

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.model.audio.AudioBookInfo
import com.fenrivel.android.avatalk.base.model.audio.AudioBookPlayInfo
import com.fenrivel.android.avatalk.base.model.audio.AudioBookPlayRecord
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.mvvm.audio.domain.AudioBookService
import com.fenrivel.android.common.base.SimpleRequest
import com.fenrivel.android.model_library.config.CommConfig
import com.fenrivel.android.model_library.ext.audioTimeFormatMs
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AudioBookPlayManager {

    /**
     * Prefix that getAudioUri puts in front of any play_url that does not already start with
     * "http".
     */
    const val acheme = "https://videos.mediahost.example"
    internal val TAG = "AudioBookPlayManager"

    /**
     * Handle to the running progress poll. checkAudioProcess cancels it before starting a new one,
     * so at most one poll started here runs at a time.
     */
    private var checkProcessJob: Job? = null

    /**
     * The getter reads player.isPlaying on each access. The private setter's stored value is never
     * what callers see.
     */
    var isPlaying: Boolean = false
        private set
        get() = player.isPlaying

    /**
     * The only property stored rather than read from the player. It is written by
     * onPlaybackStateChanged with a Player.STATE_* constant, and stays -1 until the first state
     * change.
     */
    var currentState: Int = -1
        private set

    /**
     * Taken from the bookInfo of the current item's tagged record. It is null when nothing is
     * loaded or the item has no tag.
     */
    var currentBookId: String? = null
        private set
        get() = currentAudioRecord?.bookInfo?.id

    var currentPlayId: String? = null
        private set
        get() = player.currentMediaItem?.mediaId

    /**
     * Resolved on every access from the player's current MediaItem tag. Callers therefore get the
     * same record instance that the listener updates and saves.
     */
    var currentAudioRecord: AudioBookPlayRecord? = null
        private set
        get() {
            return player.currentMediaItem?.getAudioBookPlayRecord()
        }

    /**
     * Read as player.duration, which is not a real length until the media is prepared.
     */
    var currentAudioTotalTime: Long = 0
        private set
        get() {
            return player.duration
        }

    var currentPostion: Long = 0
        private set
        get() = player.currentPosition

    var currentPlayIndex: Int = 0
        private set
        get() = player.currentMediaItemIndex

    var meditemCount: Int = 0
        private set
        get() = player.mediaItemCount

    /**
     * Built on first access to any player-backed property. HTTP reads go through an LRU disk cache
     * under cacheDir/audio_book, and each request carries a Referer header taken from
     * CommConfig.BASE_URL.
     */
    internal val player: ExoPlayer by lazy {
        // 创建一个用于存储缓存的SimpleCache实例
        val cacheDirectory = File(BaseApp.self.cacheDir, "audio_book")
        // When the 512 MB limit is reached, the least recently used cached spans are removed
        // first.
        val evictor = LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024) // 缓存大小限制，这里设置为512MB
        val simpleCache = SimpleCache(cacheDirectory, evictor, StandaloneDatabaseProvider(BaseApp.self))
        // 创建DefaultHttpDataSource.Factory，用于加载媒体数据
        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setDefaultRequestProperties(hashMapOf("Referer" to CommConfig.BASE_URL.toString()))
            .setAllowCrossProtocolRedirects(true)
        // 创建CacheDataSource.Factory，将缓存设置到DataSource上
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        // DefaultDataSource chooses a source by URI scheme. Only network URIs reach the cache
        // factory wrapped here.
        val defaultDataSourceFactory = DefaultDataSource.Factory(BaseApp.self, cacheDataSourceFactory)
        val mediaSourceFactory = DefaultMediaSourceFactory(defaultDataSourceFactory)
        ExoPlayer.Builder(BaseApp.self)
            .setMediaSourceFactory(mediaSourceFactory)
            .build().apply {
                // With repeat-all, seekToNextMediaItem on the last entry wraps to the first, and
                // seekToPreviousMediaItem on the first wraps to the last.
                repeatMode = Player.REPEAT_MODE_ALL
                addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        LogUtils.i(TAG, "isPlaying $isPlaying , curRecord $currentAudioRecord")
                        // postValue is used so observers are updated on the main thread whichever
                        // thread posts the value.
                        AudioPlayEvent.isPlayingEvent().postValue(isPlaying)

                        // Going to playing clears the end flag and starts polling. Stopping takes
                        // one final position snapshot, so progress made since the last 900 ms tick
                        // is not lost, then saves.
                        if (isPlaying) {
                            AudioBookPlayManager.AudioPlayEvent.isPlayEndEvent().postValue(false)
                            checkAudioProcess()
                        } else {
                            upDataAudioProcess(currentAudioRecord)
                            AudioPlayedRecordHelper.savePlayedProcessRecord()
                            AudioPlayedRecordHelper.saveLastPlayed()
                        }
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        currentState = playbackState
                        when (playbackState) {
                            Player.STATE_BUFFERING -> { // 缓冲
                                LogUtils.i(TAG, "state_changed: STATE_BUFFERING 缓冲中")
                                // The loading indicator is shown unless the entry is known to be
                                // locked. A null record or null playInfo still shows it.
                                if (currentAudioRecord?.playInfo?.isLocked != true) {
                                    AudioPlayEvent.isLoadingEvent().postValue(true)
                                }
                            }

                            Player.STATE_ENDED -> { //播放结束
                                LogUtils.i(TAG, "state_changed: STATE_ENDED")
                                AudioPlayEvent.isPlayEndEvent().postValue(true)
                                // The record is updated with the final position and duration
                                // before it is saved, so the stored progress reflects the finished
                                // entry.
                                currentAudioRecord?.run {
                                    upDataPlayDataProcessMs(player.currentPosition, player.duration)
                                    AudioPlayedRecordHelper.savePlayedProcessRecord(this)
                                }
                            }

                            Player.STATE_IDLE -> { //空闲
                                LogUtils.i(TAG, "state_changed: STATE_STATE_IDLE 空闲")
                                AudioPlayEvent.isLoadingEvent().postValue(false)
                            }

                            Player.STATE_READY -> { // 准备就绪
                                LogUtils.i(TAG, "state_changed: STATE_READY")
                                AudioPlayEvent.isLoadingEvent().postValue(false)
                            }
                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)
                        LogUtils.i(TAG, "onPlayerError")
                        AudioPlayEvent.isPlayingEvent().postValue(false)
                        // Only an explicit isLocked == false shows a toast and skips ahead. A null
                        // record or null playInfo takes the else branch, and the error event may
                        // then carry null.
                        if (currentAudioRecord?.playInfo?.isLocked == false) {
                            LogUtils.i(TAG, "showtoast onPlayerError")
                            ToastUtil.showToast(R.string.audio_play_error_toast)
                            AudioBookPlayManager.next()
                        } else {
                            AudioPlayEvent.getPlayErrorEvent().postValue(currentAudioRecord)
                        }
                    }

                    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                        super.onMediaItemTransition(mediaItem, reason)
                        LogUtils.i(
                            TAG,
                            "onMediaItemTransition mediaId："
                                    + "${mediaItem?.mediaId} "
                        )
                        mediaItem?.let { mediaItem ->
                            mediaItem.getAudioBookPlayRecord()?.run {
                                LogUtils.i(
                                    TAG,
                                    "onMediaItemTransition mediaId："
                                            + "${mediaItem.mediaId}  recordInfo :$this"
                                )
                                this.playInfo?.run {
                                    // Resumes the newly reached entry from its stored
                                    // playedProcess, held in seconds and converted to ms. For
                                    // example, 95 becomes 95000. The manager's seekTo also sets
                                    // playWhenReady and prepares the player.
                                    if (!this.isEnd) {
                                        AudioBookPlayManager.seekTo((this.playedProcess ?: 0) * 1000)
                                    }
                                }
                                AudioPlayEvent.getPlayProcessEvent().postValue(this)

                                // Each transition reports the entry to the server. In
                                // reportPlayedAudio, the reply updates the played count only if
                                // the entry is still current.
                                reportPlayedAudio(this.playInfo?.play_id, this.bookInfo?.id)

                                // Uses the player's hasNextMediaItem, which depends on the repeat
                                // mode set above.
                                if (!this@apply.hasNextMediaItem()) {
                                    AudioPlayEvent.isLastAudioPrePlayEvent().postValue(this)
                                }
                            }


                        }
                    }

                    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                        super.onMediaMetadataChanged(mediaMetadata)
                        LogUtils.i(TAG, "onMediaMetadataChanged ")
                    }

                    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                        super.onTimelineChanged(timeline, reason)
                        LogUtils.i(
                            TAG,
                            "onTimelineChanged windowCount： ${timeline.windowCount} reason ：$reason"
                        )
                        // Any change to the playlist clears the end flag. addAudioList reads that
                        // flag to decide whether to advance.
                        AudioPlayEvent.isPlayEndEvent().postValue(false)
                    }

                    override fun onPositionDiscontinuity(
                        oldPosition: Player.PositionInfo,
                        newPosition: Player.PositionInfo,
                        reason: Int
                    ) {
                        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                        // Only a move to a different item saves the old entry. A seek inside the
                        // same item skips this part but still reaches the lock check below.
                        if (oldPosition.mediaItem?.mediaId != newPosition.mediaItem?.mediaId) {
                            oldPosition.mediaItem?.let {
                                val record = it.getAudioBookPlayRecord()
                                record?.run {
                                    // Uses oldPosition.positionMs, because player.currentPosition
                                    // already refers to the new item at this point.
                                    record.upDataPlayDataProcessMs(oldPosition.positionMs)
                                    AudioPlayEvent.getPlayProcessEvent().postValue(record)
                                    AudioPlayedRecordHelper.savePlayedProcessRecord(record)
                                }
                            }


                            //audio change
                            val records = arrayOf(
                                oldPosition.mediaItem?.getAudioBookPlayRecord(),
                                newPosition.mediaItem?.getAudioBookPlayRecord()
                            )
                            // Observers get a two-element array of old and new records. Either
                            // element may be null for untagged items.
                            AudioPlayEvent.getAudioChangeEvent().postValue(records)
                        }


                        val mediaItem = newPosition.mediaItem
                        //auto audio change  check locked
                        mediaItem?.getAudioBookPlayRecord()?.let { newRecord ->
                            if (newRecord.playInfo?.isLocked == true) {
                                this@apply.pause()
                                AudioPlayEvent.isLockedEvent().postValue(newRecord)
                                AudioPlayEvent.isLoadingEvent().postValue(false)
                            }
                        }
                        LogUtils.i(
                            TAG,
                            "onPositionDiscontinuity " +
                                    "oldId :${oldPosition.mediaItem?.getAudioBookPlayRecord()}; oldPosition:${oldPosition.positionMs.audioTimeFormatMs()} " +
                                    "newId :${newPosition.mediaItem?.getAudioBookPlayRecord()}; newPostion:${newPosition.positionMs.audioTimeFormatMs()}" +
                                    " reason:$reason"
                        )
                    }
                })
            }
    }

    /**
     * The records behind the playlist, in playlist order. setAudioList and addAudioList keep it
     * and the player's items in step, and resetAudioList rebuilds the player from it.
     */
    var sourceAudioInfoList: MutableList<AudioBookPlayRecord> = mutableListOf()

    /**
     * Polls on the main thread every 900 ms while the player is playing, pushing fresh progress to
     * observers. The loop ends by itself once isPlaying turns false.
     */
    internal fun checkAudioProcess() {
        checkProcessJob?.cancel()
        checkProcessJob = MainScope().launch {
            while (player.run { isPlaying }) {
                val hasPlay = player.currentPosition
                val totalTime = player.duration
                LogUtils.i(
                    TAG,
                    "checkAudioProcess hasPlay:${hasPlay.audioTimeFormatMs()} " +
                            " , totalTime: ${totalTime.audioTimeFormatMs()} "
                )

                upDataAudioProcess(player.currentMediaItem?.getAudioBookPlayRecord())

                delay(900L)

            }
        }
    }

    /**
     * Does nothing for a null record. Otherwise it writes the player's current position and
     * duration into the record and posts it as progress.
     */
    internal fun upDataAudioProcess(record: AudioBookPlayRecord?) {
        record?.run {
            upDataPlayDataProcessMs(player.currentPosition, player.duration)
            AudioPlayEvent.getPlayProcessEvent().postValue(record)
        }
    }

    /**
     * Each record gets its own book?.copy() result rather than sharing the caller's instance.
     */
    private fun buildMediaItem(
        playInfo: AudioBookPlayInfo?,
        book: AudioBookInfo?
    ): MediaItem = buildMediaItem(
        AudioBookPlayRecord(playInfo, book?.copy())
    )


    private fun buildMediaItem(
        audioBookPlayRecord: AudioBookPlayRecord
    ): MediaItem {

        // play_id becomes the mediaId that getMediaItemIndex searches by, and falls back to ""
        // when missing. The record is the tag that getAudioBookPlayRecord reads back.
        return MediaItem.Builder()
            .setMediaId(audioBookPlayRecord.playInfo?.play_id ?: "")
            .setTag(audioBookPlayRecord)
            .setUri(getAudioUri(audioBookPlayRecord.playInfo?.play_url ?: ""))
            .build()
    }

    /**
     * Scans every item and keeps overwriting on each match, so with duplicate ids the last
     * matching index wins. It returns null when the id is absent.
     */
    fun getMediaItemIndex(mediaId: String): Int? {
        var index: Int? = null
        for (i in 0 until player.mediaItemCount) {
            if (player.getMediaItemAt(i).mediaId == mediaId) index = i
        }
        return index
    }


    /**
     * Builds the player items from the object's sourceAudioInfoList field, which setAudioList
     * assigns before calling here. If that field is empty, the player's items are left unchanged.
     */
    fun resetAudioList(
        sourceAudioInfoList: List<AudioBookPlayRecord>?,
        startPlayId: String? = null
    ) {
        if (this.sourceAudioInfoList.isNotEmpty()) {
            val mediaItems = this.sourceAudioInfoList.map { buildMediaItem(it) }
            // setMediaItems with no position argument starts at item 0. That is why the seek below
            // only runs for an index greater than 0.
            player.setMediaItems(mediaItems)
        }
        startPlayId?.let {
            val index = getMediaItemIndex(startPlayId)
            index?.takeIf { it > 0 }?.run {
                player.seekTo(this, 0)
            }
        }

    }

    /**
     * Loads a new list for a book. For a different book the whole player list is replaced. For the
     * book already playing, only the items around the current one are replaced, so playback is not
     * interrupted.
     */
    fun setAudioList(
        list: List<AudioBookPlayInfo>,
        book: AudioBookInfo?, startPlayId: String? = null,
        playWhenReady: Boolean = true
    ) {
        // An empty list returns before anything is saved or changed.
        if (list.isEmpty()) return

        // The current entry's progress is saved before its record is replaced.
        AudioPlayedRecordHelper.savePlayedProcessRecord()

        sourceAudioInfoList = list.map { AudioBookPlayRecord(it, book?.copy()) }.toMutableList()
        // currentBookId comes from the playing item. With nothing loaded and a null book, both
        // sides are null and the same-book branch runs.
        if (book?.id != currentBookId) {
            resetAudioList(sourceAudioInfoList, startPlayId)
        } else {
            val index = sourceAudioInfoList.indexOfFirst { it.playInfo?.play_id == currentPlayId }
            if (index >= 0) {
                val updateRecord = sourceAudioInfoList[index]
                // A changed URL replaces the current item, which reloads it. An unchanged URL
                // updates the existing record in place, so the stream keeps playing.
                if (updateRecord.playInfo?.play_url != currentAudioRecord?.playInfo?.play_url) {
                    player.replaceMediaItem(currentPlayIndex, buildMediaItem(updateRecord))
                } else {
                    currentAudioRecord?.upData(updateRecord.playInfo, updateRecord.bookInfo)
                }
                val size = sourceAudioInfoList.size
                // currentPlayIndex is read from the player each time. Example: new index 2, player
                // index 4: items 0..3 are replaced by two records, currentPlayIndex becomes 2, and
                // then items 3 to the end are replaced. With new index 0 and player index 3, the
                // three earlier items are removed.
                if (index > 0 || currentPlayIndex > 0) {
                    val preAudioItems = sourceAudioInfoList.subList(0, index)
                        .map { buildMediaItem(it) }
                    player.replaceMediaItems(0, currentPlayIndex, preAudioItems)
                }
                if (size > index + 1) {
                    val nextAudioItems = sourceAudioInfoList.subList(index + 1, size)
                        .map { buildMediaItem(it) }
                    player.replaceMediaItems(
                        currentPlayIndex + 1,
                        player.mediaItemCount,
                        nextAudioItems
                    )
                }
            } else {
                // The current play_id is not in the new list, so the whole list is rebuilt with no
                // start id, starting at item 0.
                resetAudioList(sourceAudioInfoList)
            }
        }
        // Loading always clears the end flag and prepares, so a player left idle after stop or an
        // error can play again.
        player.playWhenReady = playWhenReady
        player.prepare()

        AudioPlayEvent.isPlayEndEvent().postValue(false)

    }

    //index的值 0 ~ size, 其余位置不合法
    fun addAudioList(list: List<AudioBookPlayInfo>, book: AudioBookInfo?, index: Int? = null) {
        // An index from 0 up to size - 1 inserts at that position. Any other value, including null
        // or size itself, appends, which gives the same result as index == size.
        val newAddList = list.map { AudioBookPlayRecord(it, book?.copy()) }
        if (index != null && (index in 0 until sourceAudioInfoList.size)) {
            sourceAudioInfoList.addAll(index, newAddList)
        } else {
            sourceAudioInfoList.addAll(newAddList)
        }

        val newMediaItems = newAddList.map { buildMediaItem(it) }
        // The player index is checked against mediaItemCount separately, so the two lists only
        // stay aligned while they already have the same length.
        if (index != null && (index in 0 until player.mediaItemCount)) {
            player.addMediaItems(index, newMediaItems)
        } else {
            player.addMediaItems(newMediaItems)
        }
        //之前播放已经放完 执行一次next
        if (AudioPlayEvent.isPlayEndEvent().value == true) {
            // Reads the last value delivered by isPlayEndEvent. Values still waiting from
            // postValue are not seen yet.
            next()
        }
    }

    fun resetAudioSourceAndPlay(
        playInfo: AudioBookPlayInfo,
        book: AudioBookInfo?,
        playWhenReady: Boolean = true
    ) {
        // Does nothing unless AudioBookKeepManager reports background play mode. In that case it
        // asks AudioBookKeepManager for the list, passing this entry's play_id.
        if (AudioBookKeepManager.isBackgroundPlayMod()) {
            AudioBookKeepManager.requestAudioPlayList(
                book, playInfo.play_id, null, playInfo.play_id

            )
        }
    }

    /**
     * Any URL that does not start with "http" (so "https" also passes unchanged) gets acheme
     * prepended, with a "/" added if missing. Example: "a/b.mp3" becomes acheme + "/a/b.mp3".
     */
    private fun getAudioUri(url: String): Uri {
        val iUrl = if (!url.startsWith("http")) {
            if (url.startsWith("/")) {
                "${acheme}$url"
            } else {
                "${acheme}/$url"
            }
        } else {
            url
        }
        return Uri.parse(iUrl)
    }

    /**
     * Replaces the whole playlist with one untagged item. getAudioBookPlayRecord then returns null
     * for it, and the listener skips its record handling.
     */
    private fun setUri(videoUri: Uri) {
        LogUtils.i(TAG, "setUri: $videoUri")
        val item = MediaItem.fromUri(videoUri)
        player.setMediaItem(item)
        player.prepare()
    }

    /**
     * An empty playlist counts as finished. Otherwise the list is finished only when the current
     * record reports it has ended and there is no next entry. A null record counts as not
     * finished.
     */
    fun audioListIsFinished(): Boolean {
        if (meditemCount == 0) return true
        if (meditemCount > 0) {
            currentAudioRecord?.run {
                if (isEnd() && !hasNext()) return true
            }
        }
        return false
    }

    fun start() {
        // A finished list restarts the current entry from 0 ms. That seekTo already sets
        // playWhenReady and prepares the player.
        if (audioListIsFinished()) {
            seekTo(0)
        }
        player.playWhenReady = true
        player.prepare()

    }

    fun pause() {
        player.pause()
    }

    /**
     * Does nothing if playId is null or matches no loaded item.
     */
    fun seekTo(positionMs: Long, playId: String?) {
        playId?.let {
            getMediaItemIndex(playId)?.let {
                seekTo(positionMs, it)
            }
        }
    }


    /**
     * Seeks within the current item by default. prepare is called so that a seek also restarts a
     * player left idle, and playback then resumes.
     */
    fun seekTo(positionMs: Long, mediaItemIndox: Int = player.currentMediaItemIndex) {
        player.seekTo(mediaItemIndox, positionMs)
        player.prepare()
        player.playWhenReady = true
    }

    fun next() {
        // prepare lets skipping recover a player left idle after an error. onPlayerError relies on
        // this when it calls next.
        player.seekToNextMediaItem()
        player.prepare()
    }

    fun previous() {
        player.seekToPreviousMediaItem()
        player.prepare()
    }

    fun stop() {
        // Progress is saved while the player still holds its items and position, because stop
        // leaves the player idle.
        AudioPlayedRecordHelper.savePlayedProcessRecord()
        AudioPlayedRecordHelper.saveLastPlayed()
        player.stop()
    }

    fun clear() {
        AudioPlayedRecordHelper.savePlayedProcessRecord()
        AudioPlayedRecordHelper.saveLastPlayed()
        player.stop()
        // After clearing, currentAudioRecord and the other player-backed properties read null, 0
        // or an empty list.
        player.clearMediaItems()
    }

    fun hasPrevious() = player.hasPreviousMediaItem()
    fun hasNext() = player.hasNextMediaItem()

    /**
     * Returns null for items without a local configuration or whose tag is not an
     * AudioBookPlayRecord.
     */
    internal fun MediaItem.getAudioBookPlayRecord() = localConfiguration?.tag as? AudioBookPlayRecord

    fun reportPlayedAudio(playId: String?, bookId: String?) {
        // Only non-null ids are put in the request, so a missing id is left out rather than sent
        // as null.
        val params = hashMapOf<String, Any>()
        bookId?.let {
            params["id"] = it
        }
        playId?.let {
            params["play_id"] = it
        }

        SimpleRequest.request(
            CoroutineScope(Dispatchers.IO),
            block = {

                val service = try {
                    RetrofitClient.getInStance(
                        false,
                        AudioBookService::class.java,
                        BaseApp.baseUrl,
                    ).service as AudioBookService

                } catch (throws: Throwable) {
                    LogUtils.w(throws)
                    // If the first getInStance call throws, the error is logged and the call is
                    // retried with the flag set to true. A second failure is not caught here.
                    RetrofitClient.getInStance(
                        true,
                        AudioBookService::class.java,
                        BaseApp.baseUrl,
                    ).service as AudioBookService
                }
                return@request service.reportAudioPlay(params)

            },
            success = { it: AudioBookPlayInfo? ->
                if (currentAudioRecord?.playInfo?.play_id == it?.play_id)
                    currentAudioRecord?.upDataPlayedCount(it?.played_count)
            },
        )
    }

    /**
     * The LiveData channels that observers watch. Every value is set with postValue, so a value
     * read back straight after a post may still be the old one.
     */
    object AudioPlayEvent {
        //播放进度回显
        private val playProcessEvent = UnPeekLiveData<AudioBookPlayRecord>()

        fun getPlayProcessEvent() = playProcessEvent

        //切换音频
        private val audioChangeEvent = UnPeekLiveData<Array<AudioBookPlayRecord?>>()

        fun getAudioChangeEvent() = audioChangeEvent

        //开始/暂停
        private val isPlayingEvent = UnPeekLiveData<Boolean>()

        fun isPlayingEvent() = isPlayingEvent

        //等待缓冲
        private val isLoadingEvent = UnPeekLiveData<Boolean>()

        fun isLoadingEvent() = isLoadingEvent

        //播放错误
        private val playErrorEvent = UnPeekLiveData<AudioBookPlayRecord>()

        fun getPlayErrorEvent() = playErrorEvent

        //播放加锁音频
        private val isLockedEvent = UnPeekLiveData<AudioBookPlayRecord>()

        fun isLockedEvent() = isLockedEvent

        //播放结束
        private val isPlayEndEvent = UnPeekLiveData<Boolean>()

        fun isPlayEndEvent() = isPlayEndEvent

        //播放到最后一首
        private val isLastAudioPrePlayEvent = UnPeekLiveData<AudioBookPlayRecord>()

        fun isLastAudioPrePlayEvent() = isLastAudioPrePlayEvent

        /**
         * Holds NetworkException values that callers post and observe, for example failures while
         * loading data.
         */
        private val loadDataErrorEvent = UnPeekLiveData<NetworkException>()

        fun getLoadDataErrorEvent() = loadDataErrorEvent

    }
}
