/*
 * Fills one audiobook row of a RecyclerView from an AudioBookInfo and connects its clicks to the
 * shared AudioBookPlayManager. bind sets the cover, purchase label, play count, duration,
 * progress, title and last-played text, and hides each view whose source value is missing, blank
 * or not positive. The cover's playing state is read from the manager's current play id at bind
 * time. The cover's play click either controls the current track or starts this book.
 * formartLastPlayTime turns a timestamp into today, yesterday or a month-day string.
 */
package com.fenrivel.android.avatalk.mvvm.audio.adapter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.audio.AudioBookInfo
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.databinding.AdapterAudioItemViewBinding
import com.fenrivel.android.avatalk.mvvm.audio.manager.AudioBookPlayManager
import com.fenrivel.android.model_library.ext.audioTimeFormat
import com.fenrivel.android.model_library.ext.checkTimeMillis
import com.fenrivel.android.model_library.ext.percentFormat
import com.fenrivel.android.widget_library.autoRTL
import java.util.Calendar
import java.util.Date

open class BaseAudioBookItemViewHolder(open var viewbinding: AdapterAudioItemViewBinding) :
    RecyclerView.ViewHolder(viewbinding.root) {

    /**
     * When false, the purchase label is hidden and its text and color are left as they were.
     */
    open var showPurchasedState: Boolean = true
    var onOpenAudioPlay: ((AudioBookInfo) -> Unit)? = null
    open var showPlayBtn: Boolean = false //是否显示播放按钮

    open fun bind(data: AudioBookInfo) {

        viewbinding.iconPlayerNum.autoRTL()
        viewbinding.iconTotalTime.autoRTL()

        viewbinding.ivCover.showPlayBtn = showPlayBtn
        viewbinding.ivCover.coverImageUrl = data.image ?: ""

        viewbinding.tvPurchasedState.apply {
            val isVisible = showPurchasedState
            if (isVisible) {
                // Known labels map to localized strings; any other label is shown as its raw
                // value.
                text = when (data.label) {
                    "free" -> ResourcesUtils.getStr(R.string.hall_audio_free)
                    "purchased" -> ResourcesUtils.getStr(R.string.hall_audio_purchased)
                    else -> data.label
                }
                setTextColor(ResourcesUtils.getColor(if (data.label == "free") R.color.color_green_5DCE7A else R.color.color_ff9627))
            }
            isGone = !isVisible
        }

        //已播放
        data.played_count?.takeUnless {
            it.isBlank()
        }?.also {
            viewbinding.playerNum.text = it
        }.let {
            viewbinding.playedNumGroup.isVisible = it != null
        }

        //音频总时长
        data.total_duration?.takeIf { duration -> duration > 0 }?.also {
            viewbinding.tvTotalTime.text = it.audioTimeFormat()
        }.let {
            viewbinding.totalTimeGroup.isVisible = it != null
        }

        //已播放时长，以及进度
        data.run {
            // Progress is shown only when both total_duration and playedProcess are positive; a
            // null total counts as -1 and fails the check.
            playedProcess?.takeIf {
                val validTotalTime = total_duration ?: -1
                validTotalTime > 0 && it > 0
            }?.also {
                // The remaining time picks the text. With total 100 and played 40, 60 remains, so
                // the percentage of 40 against 100 is shown. A played value of 100 or more leaves
                // zero or less and shows the finished text.
                val percent: String = ((total_duration ?: 0) - (playedProcess ?: 0)).let { spaceTime ->
                    if (spaceTime > 0) {
                        ResourcesUtils.getStr(R.string.audio_played_process_text, it.percentFormat(total_duration))
                    } else {
                        ResourcesUtils.getStr(R.string.audio_played_finished)
                    }
                }
                viewbinding.tvPlayedProcess.text = percent
            }.let { playProgress ->
                viewbinding.tvPlayedProcess.isVisible = playProgress != null
            }
        }

        // A null or blank play_title falls back to title.
        viewbinding.tvName.text = data.play_title.takeUnless {
            it.isNullOrBlank()
        } ?: data.title

        viewbinding.root.clickWithTrigger {
            onOpenAudioPlay?.invoke(data)
        }

        //设置当前的播放状态
        viewbinding.ivCover.isPlaying = AudioBookPlayManager.currentPlayId == data.play_id && AudioBookPlayManager.isPlaying

        // A zero or missing playback_time yields an empty string, which takeIf turns into null, so
        // the last-play view is hidden.
        formartLastPlayTime((data.playback_time ?: 0L).checkTimeMillis())?.takeIf{
            it.isNotBlank()
        }?.let {
            viewbinding.lastPlayTime.text = it
        }.let { time ->
            viewbinding.lastPlayTime.isVisible = time != null
        }

        viewbinding.ivCover.playClick = {
            if (AudioBookPlayManager.currentPlayId == data.play_id) {
                when {
                    AudioBookPlayManager.currentAudioRecord?.playInfo?.isLocked == true -> {
                        AudioBookPlayManager.AudioPlayEvent.isLockedEvent()
                            .postValue(AudioBookPlayManager.currentAudioRecord)
                    }
                    AudioBookPlayManager.isPlaying -> {
                        AudioBookPlayManager.pause()
                    }
                    else -> {
                        AudioBookPlayManager.start()
                    }
                }
            } else {
                AudioBookPlayManager.resetAudioSourceAndPlay(
                    data.buildAudioPlayInfo(),
                    data
                )
            }
        }

    }

    fun formartLastPlayTime(playTime: Long): String {
        // Non-positive times return an empty string, which bind treats as no last-play time.
        if (playTime <= 0) return ""
        val lastTimeCale = Date(playTime)
        val lastDateTime = Calendar.getInstance()
        lastDateTime.time = lastTimeCale
        val lastDay = lastDateTime.get(Calendar.DAY_OF_YEAR)
        val currentTimeCale = Calendar.getInstance()
        val currentDay = currentTimeCale.get(Calendar.DAY_OF_YEAR)
        // Day-of-year only compares within the same year
        val lastPlayedDutation = if (currentTimeCale.get(Calendar.YEAR) == lastDateTime.get(Calendar.YEAR)) currentDay - lastDay else -1
        // Only differences of 0 and 1 within the same year get words. A play on December 31 viewed
        // on January 1 gives -1 and falls through to the MM-dd format.
        return when (lastPlayedDutation) {
            0 -> {
                ResourcesUtils.getStr(R.string.last_played_time_today)
            }
            1 -> {
                ResourcesUtils.getStr(R.string.last_played_time_yesterday)
            }
            else -> {
                TimeUtils.dataToStrByDefaultLocal(playTime, "MM-dd")
            }
        }
    }
}
