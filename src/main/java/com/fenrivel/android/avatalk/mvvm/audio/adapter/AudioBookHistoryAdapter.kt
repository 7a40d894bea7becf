/*
 * Shows the playback history, keeping AudioBookInfo entries directly in mData and showing one
 * placeholder row while the list is empty. setData replaces the contents, but only for non-empty
 * input. addData appends and notifies just the inserted range. notifyPlayingItem copies the record
 * that AudioBookPlayManager is playing into its matching row and rebinds that row or all rows.
 * Item taps open the audio player.
 */
package com.fenrivel.android.avatalk.mvvm.audio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.model.audio.AudioBookInfo
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.databinding.AdapterAudioItemViewBinding
import com.fenrivel.android.avatalk.mvvm.audio.manager.AudioBookPlayManager
import com.fenrivel.android.avatalk.mvvm.home.viewholder.HomeAudioEmptyViewHolder
import com.fenrivel.android.avatalk.router.WecoRouter

class AudioBookHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mData by lazy {
        ArrayList<AudioBookInfo?>()
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty, not on position, so every row is
        // either the placeholder or a book row.
        return if (mData.size == 0) 0 else 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        LogUtils.i("mark", "AudioBookHistoryAdapter onCreateViewHolder viewType = $viewType")
        return if (viewType == 0) {
            HomeAudioEmptyViewHolder.inflate(parent)
        } else {
            val itemBind = AdapterAudioItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            AudioBookHistoryViewHolder(itemBind)
        }
    }

    override fun getItemCount(): Int {
        // At least one row, so an empty history still shows the placeholder.
        return mData.size.takeIf { it > 0 } ?: 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AudioBookHistoryViewHolder -> {
                // A null entry or missing position skips bind, and the holder keeps what it last
                // showed.
                mData.getOrNull(position)?.let { holder.bind(it) }
                holder.onOpenAudioPlay = {
                    WecoRouter.instant.openAudioPlay(it)
                }
            }

            is HomeAudioEmptyViewHolder -> {
                holder.bind()
            }
        }
    }

    fun setData(data: List<AudioBookInfo?>?) {
        // Null or empty input leaves the current rows untouched, so this method cannot clear the
        // list.
        if (data != null && data.isNotEmpty()) {
            mData.clear()
            mData.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun addData(data: List<AudioBookInfo?>?) {
        if (data != null && data.isNotEmpty()) {
            mData.addAll(data)
            // The range starts at the old size. For example, 5 rows plus 3 new ones gives size 8,
            // so insertion is notified at 5 with a count of 3.
            notifyItemRangeInserted(mData.size - data.size, data.size)
        }
    }

    /**
     * Syncs the current record, finds the row with the same book id, and replaces that row with
     * the record's bookInfo. If no row's id matches, nothing changes. all=true rebinds every row
     * with payload 0, and otherwise only the matched row is rebound.
     */
    fun notifyPlayingItem(all: Boolean = false) {
        val currentAudioRecord = AudioBookPlayManager.currentAudioRecord
        currentAudioRecord?.syncPlayInfo();
        val i = mData.indexOfFirst {
            it?.id == currentAudioRecord?.bookInfo?.id
        }
        if (i >= 0) {
            val oldData = mData[i]?.playback_time
            // The row's own playback_time, when set, overwrites the value on the record's bookInfo
            // before that bookInfo replaces the row.
            if (oldData != null) {
                currentAudioRecord?.bookInfo?.playback_time = oldData
            }
            mData[i] = currentAudioRecord?.bookInfo
            if (all) {
                notifyItemRangeChanged(0, mData.size, 0)
            } else {
                notifyItemChanged(i, 0)
            }
        }
    }
}
