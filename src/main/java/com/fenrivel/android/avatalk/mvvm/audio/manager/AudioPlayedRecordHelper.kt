/*
 * Stores audio playback state in a named shared-preferences file and puts the current user's uid
 * into every key. Progress is kept as a Long per play id, and the last played record is kept as a
 * whole object per user. Both save methods fall back to AudioBookPlayManager.currentAudioRecord
 * when no record is passed.
 */
package com.fenrivel.android.avatalk.mvvm.audio.manager

import com.fenrivel.android.avatalk.base.model.audio.AudioBookPlayRecord
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils

object AudioPlayedRecordHelper {
    const val TAG: String = "AudioPlayedRecordHelper"

    private val sp by lazy { SPUtils.getInstance("audio_played_record") }

    /**
     * 保存播放过的音频进度
     */
    fun savePlayedProcessRecord(record: AudioBookPlayRecord? = AudioBookPlayManager.currentAudioRecord) {
        LogUtils.i(TAG, "savePlayedProcessRecord :$record")
        saveAudioPlayProcess(record?.playInfo?.play_id, record?.playInfo?.playedProcess)
    }

    fun getAudioPlayProcess(playId: String?): Long? {
        // A blank id returns null, but an unsaved id returns 0L, so callers cannot tell "never
        // saved" from saved progress of 0.
        return sp.getLong(getKey(playId) ?: return null, 0L)
    }

    private fun saveAudioPlayProcess(playId: String?, process: Long?) {
        // If either the play id or the progress is null, nothing is written.
        if (playId != null && process != null) {
            val key = getKey(playId) ?: return
            sp.put(key, process)
        }
    }

    const val SP_KEY_LAST_PLAYED = "last_played"

    /**
     * 保存最后播放过的记录
     */
    fun saveLastPlayed(record: AudioBookPlayRecord? = AudioBookPlayManager.currentAudioRecord) {
        LogUtils.i(TAG, "saveLastPlayed :$record")
        if (record == null) return
        // The uid is read when the record is saved, so a record saved under one login is not found
        // by getLastPlayed under another.
        sp.put("${SP_KEY_LAST_PLAYED}_${userInfoManager().getUid()}", record)
    }

    /**
     * 获取最后播放的记录
     */
    fun getLastPlayed(): AudioBookPlayRecord? {
        return sp.get("${SP_KEY_LAST_PLAYED}_${userInfoManager().getUid()}", AudioBookPlayRecord::class.java)
    }


    /**
     * Example: uid 42 and id "b7" give "42_b7". A null or blank id gives null, so no key is ever
     * shared across books.
     */
    fun getKey(id: String?): String? {
        if (id.isNullOrBlank()) return null
        return "${userInfoManager().getUid()}_$id"
    }
}
