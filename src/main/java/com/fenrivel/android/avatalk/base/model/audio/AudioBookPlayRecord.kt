/*
 * Pairs one chapter's play info with its book and copies the chapter fields onto the book.
 * Progress and play count updates write to both objects.
 */
package com.fenrivel.android.avatalk.base.model.audio

import kotlin.math.roundToLong

/**
 * 播放信息
 */
data class AudioBookPlayRecord(
    var playInfo: AudioBookPlayInfo? = null,
    var bookInfo: AudioBookInfo? = null
) {

    /**
     * Copies chapter fields onto the book at construction; if playInfo is null, those book fields
     * become null.
     */
    init {
        syncPlayInfo()
    }

    fun syncPlayInfo() {
        bookInfo?.run {
            play_id = playInfo?.play_id
            play_url = playInfo?.play_url
            playedProcess = playInfo?.playedProcess
            total_duration = playInfo?.total_duration
            play_title = playInfo?.title
            played_count = playInfo?.played_count
        }
    }

    fun upDataPlayedCount(playedCount: String?) {
        // A null or blank count is ignored, so the previous value stays.
        playedCount?.takeIf { it.isNotBlank() }?.also { play_count_txt ->
            bookInfo?.played_count = play_count_txt
            playInfo?.played_count = play_count_txt
        }
    }

    fun upDataPlayDataProcessMs(process: Long, total: Long? = null) {
        // Milliseconds become rounded whole seconds, so 1500 ms gives 2.
        val play_ms = (process / 1000f).roundToLong()
        // A total that rounds to 0 or below, such as 400 ms, becomes null, so the stored duration
        // stays unchanged.
        val total_ms = total?.let { (it / 1000f).roundToLong().takeIf { it > 0 } }//防止负数
        upDataPlayedProcedess(play_ms, total_ms)
    }

    /**
     * 更新播放进度
     * @param process 播放时长，秒
     * @param total 总时长，秒
     */
    fun upDataPlayedProcedess(process: Long, total: Long? = null) {
        // A locked chapter keeps its progress, and neither object changes.
        if (playInfo?.isLocked == true) return
        bookInfo?.also {
            it.playedProcess = process
            total?.also { total_duration ->
                it.total_duration = total_duration
            }
        }
        playInfo?.also {
            it.playedProcess = process
            total?.also { total_duration ->
                it.total_duration = total_duration
            }
        }
    }

    fun isEnd(): Boolean {
        val process = playInfo?.playedProcess ?: 0
        val total = playInfo?.total_duration ?: 0
        // Missing values count as 0, so with no play info this returns true.
        return process >= total
    }

    fun upData(playInfo: AudioBookPlayInfo?, bookInfo: AudioBookInfo?) {
        // Progress is read before reassignment and replayed only when positive, which pushes it
        // onto the new book.
        val process = playInfo?.playedProcess
        val total = playInfo?.total_duration
        this.playInfo = playInfo
        this.bookInfo = bookInfo
        if (process != null && process > 0) {
            upDataPlayedProcedess(process, total)
        }
    }
}
