/*
 * Keeps an in-memory list of audio play entries and binds each one to an AudioPlayViewHolder in a
 * RecyclerView. Callers replace the list with setData or grow it at either end, and each change is
 * followed by the matching notify call so row positions stay in step with the list. The
 * playId-based refresh rebinds just the row of the first matching entry, while notifyItemAll asks
 * for every row to rebind.
 */
package com.fenrivel.android.avatalk.mvvm.audio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.base.model.audio.AudioBookPlayInfo
import com.fenrivel.android.avatalk.databinding.ItemAudioPlayBinding

class AudioPlayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mData by lazy { arrayListOf<AudioBookPlayInfo>() }

    var currentPlayId: String? = null

    var onItemClick: ((position: Int, data: AudioBookPlayInfo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AudioPlayViewHolder(
            ItemAudioPlayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the list give null here, so nothing is bound for them.
        mData.getOrNull(position)?.let {
            if (holder is AudioPlayViewHolder) {
                holder.bind(position, it, onItemClick)
            }

        }
    }

    fun setData(data: List<AudioBookPlayInfo>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun addDataEnd(data: List<AudioBookPlayInfo>) {
        mData.addAll(data)
        // The range starts at the old size: adding 3 items to 10 gives a size of 13, so the insert
        // is reported at 13 - 3 = 10 with count 3.
        notifyItemRangeInserted(mData.size - data.size, data.size)

    }

    fun addDataPrevious(data: List<AudioBookPlayInfo>) {
        mData.addAll(0, data)
        // New items go to the front, so every old row shifts down by data.size positions.
        notifyItemRangeInserted(0, data.size)
    }

    fun notifyItemChanged(playId: String?) {
        // Null or blank ids are ignored, and an id with no matching entry (index -1) triggers no
        // refresh.
        playId ?: return
        if (playId.isBlank()) return
        val indexOfLast = mData.indexOfFirst { it.play_id == playId }
        if (indexOfLast >= 0) {
            notifyItemChanged(indexOfLast, 0)
        }

    }

    fun notifyItemAll() {
        notifyItemRangeChanged(0, mData.size, 0)
    }
}
