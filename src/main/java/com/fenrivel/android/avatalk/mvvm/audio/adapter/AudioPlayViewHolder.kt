/*
 * Fills one row of the audio play list from an AudioBookPlayInfo: title, play count, total
 * duration, listening progress and a lock icon. Highlighting comes from upDatePlayStatus, which
 * compares the row's play_id with the id held by AudioBookPlayManager to pick the playing or
 * paused indicator and green or grey colours. The click handler calls the item callback first and
 * then runs upDatePlayStatus again, so the row reflects any change the callback made to the
 * manager state.
 */
package com.fenrivel.android.avatalk.mvvm.audio.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.audio.AudioBookPlayInfo
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ItemAudioPlayBinding
import com.fenrivel.android.avatalk.mvvm.audio.manager.AudioBookPlayManager
import com.fenrivel.android.model_library.ext.audioTimeFormat
import com.fenrivel.android.model_library.ext.percentFormat
import com.fenrivel.android.widget_library.autoRTL

class AudioPlayViewHolder(var viewbinding: ItemAudioPlayBinding) :
    RecyclerView.ViewHolder(viewbinding.root) {

    fun bind(
        position: Int,
        data: AudioBookPlayInfo,
        onItemClick: ((position: Int, data: AudioBookPlayInfo) -> Unit)?
    ) {
        viewbinding.iconPlayerNum.autoRTL()
        viewbinding.iconTotalTime.autoRTL()

        viewbinding.tvName.text = data.title

        viewbinding.playedNumGroup.isVisible = !data.played_count.isNullOrEmpty()
        if (!data.played_count.isNullOrEmpty()) {
            viewbinding.tvPlayerNum.text = data.played_count
        }

        val totalDuration = data.total_duration
        // A null duration counts as 0, so the duration group is hidden unless the duration is
        // positive.
        viewbinding.totalTimeGroup.isVisible = (totalDuration ?: 0L) > 0
        if (totalDuration != null && totalDuration > 0L) {
            viewbinding.tvTotalTime.text = totalDuration.audioTimeFormat()
        }

        val playedProcess = data.playedProcess
        // Progress shows only when both played progress and total duration are positive; a null
        // duration counts as -1, so it always hides the label.
        val showPlayedProcess = (playedProcess ?: 0L) > 0L && (data.total_duration ?: -1L) > 0L
        viewbinding.tvPlayedProcess.isVisible = showPlayedProcess

        if (showPlayedProcess && playedProcess != null) {
            viewbinding.tvPlayedProcess.text =
                if ((data.playedProcess ?: 0L) >= (data.total_duration ?: 0L)) {
                    ResourcesUtils.getStr(R.string.audio_played_finished)
                } else {
                    ResourcesUtils.getStr(
                        R.string.audio_played_process_text,
                        playedProcess.percentFormat(data.total_duration)
                    )
                }
        }

        upDatePlayStatus(data)

        // Rows whose play_url is null or blank show the lock icon.
        viewbinding.ivLock.isVisible = data.play_url.isNullOrBlank()

        viewbinding.root.clickWithTrigger {
            // The position and data are the ones captured when this row was last bound.
            onItemClick?.invoke(position, data)
            upDatePlayStatus(data)
        }
    }

    fun upDatePlayStatus(data: AudioBookPlayInfo) {
        //设置播放状态
        val curEqualItem = AudioBookPlayManager.currentPlayId == data.play_id
        // A row counts as playing only when it is the current item and the manager reports
        // playback.
        val isPlay = curEqualItem && AudioBookPlayManager.isPlaying

        // The indicator stays visible for the current item even when paused; it then shows the
        // pause icon instead of the animation.
        viewbinding.ivPlaying.isVisible = curEqualItem
        if (curEqualItem) {
            if (isPlay) {
                GlideUtil.loadSmallImage(
                    itemView.context,
                    R.drawable.audio_item_playing_animal_icon,
                    imageView = viewbinding.ivPlaying
                )
            } else {
                GlideUtil.loadSmallImage(
                    itemView.context,
                    R.drawable.audio_item_playing_pause_icon,
                    imageView = viewbinding.ivPlaying
                )
            }
        }
        //设置颜色状态
        val color =
            ResourcesUtils.getColor(if (curEqualItem) R.color.color_green_5DCE7A else R.color.transparent_black_50)
        //设置icon状态
        viewbinding.iconPlayerNum.setImageResource(if (curEqualItem) R.drawable.ic_audio_play_green else R.drawable.ic_audio_play)
        viewbinding.iconTotalTime.setImageResource(if (curEqualItem) R.drawable.icon_audio_time_green else R.drawable.icon_audio_time)

        // When the row is not current, the title is black rather than the grey used for the other
        // labels.
        viewbinding.tvName.setTextColor(
            if (curEqualItem) color else ResourcesUtils.getColor(
                R.color.black
            )
        )
        viewbinding.tvPlayerNum.setTextColor(color)
        viewbinding.tvTotalTime.setTextColor(color)
        viewbinding.tvPlayedProcess.setTextColor(color)

    }
}
