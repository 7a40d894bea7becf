/*
 * Shows a vlayout section for the home audio screen as one linear list of typed rows, held in
 * mData. An optional "last played" pair sits at indices 0 (title) and 1 (played book), followed by
 * an "all audio" title and the book rows. getItemViewType reads each row's type,
 * onCreateViewHolder turns that type into a holder, and onBindViewHolder casts the row's data to
 * suit that holder's class. The update methods find the last-played pair only by checking index 1,
 * then refresh either a single row or the whole list.
 */
package com.fenrivel.android.avatalk.mvvm.audio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.model.audio.AudioBookInfo
import com.fenrivel.android.avatalk.base.model.audio.AudioBookPlayRecord
import com.fenrivel.android.avatalk.databinding.AdapterAudioItemViewBinding
import com.fenrivel.android.avatalk.mvvm.home.viewholder.HomeAudioEmptyViewHolder
import com.fenrivel.android.avatalk.mvvm.home.viewholder.HomeAudioTypeTitleViewHolder
import com.fenrivel.android.avatalk.router.WecoRouter

class HomeAudioBookAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        val TYPE_AUDIO_TITLE = 41
        val TYPE_AUDIO_LIST_ITEM = 42
        val TYPE_AUDIO_PLAYED_ITEM = 43
        val TYPE_AUDIO_EMPTY = 40
    }

    /**
     * The type picks the holder. For TYPE_AUDIO_TITLE rows, data holds an Int title id; for the
     * two book types, it holds an AudioBookInfo.
     */
    data class HomeAudioItemModel(val type: Int? = null, var data: Any? = null)

    /**
     * This list is replaced wholesale by setBookListData, so keep no reference to an old instance.
     */
    var mData = ArrayList<HomeAudioItemModel>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        when (viewType) {
            TYPE_AUDIO_TITLE -> {
                holder = HomeAudioTypeTitleViewHolder.inflate(parent)
            }
            TYPE_AUDIO_LIST_ITEM -> {
                holder = AudioBookViewHolder(
                    AdapterAudioItemViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TYPE_AUDIO_PLAYED_ITEM -> {
                holder = AudioBookHistoryViewHolder(
                    AdapterAudioItemViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // TYPE_AUDIO_EMPTY ends up here, as does any other unmatched view type.
                holder = HomeAudioEmptyViewHolder.inflate(parent)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemViewType(position: Int): Int {
        // If the position is out of range or the row's type is null, this falls back to
        // TYPE_AUDIO_EMPTY, which gives an empty holder.
        return mData.takeIf { it.isNotEmpty() && it.size > position }?.get(position)?.type ?: TYPE_AUDIO_EMPTY
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeAudioTypeTitleViewHolder) {
            // The row's data must be an Int. If it is null or of another type, the cast throws.
            holder.bind(mData.takeIf { it.size > position }?.get(position)?.data as Int)
        } else if (holder is AudioBookHistoryViewHolder) {
            holder.isLastPlayed = true
            holder.bind(mData.takeIf { it.size > position }?.get(position)?.data as AudioBookInfo)
            // The callback is assigned again on every bind, so a recycled holder always routes to
            // the play screen.
            holder.onOpenAudioPlay = {
                WecoRouter.instant.openAudioPlay(it)
            }
        } else if (holder is AudioBookViewHolder) {
            holder.bind(mData.takeIf { it.size > position }?.get(position)?.data as AudioBookInfo)
            val root = holder.viewbinding.root
            // 底部增加 12dp 间距
            root.setPadding(
                root.paddingLeft,
                root.paddingTop,
                root.paddingRight,
                (12.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
            )
            holder.onOpenAudioPlay = {
                WecoRouter.instant.openAudioPlay(it)
            }
        } else if (holder is HomeAudioEmptyViewHolder) {
            holder.bind()
        }
    }


    /**
     * Only index 1 is refreshed, and only when it holds a played book. The payload lets the holder
     * rebind in part rather than in full.
     */
    fun notifyAudioPlayingStateChange() {
        if (mData.size > 1) {
            val data = mData.get(1)
            if (data.type == TYPE_AUDIO_PLAYED_ITEM) {
                if (data.data is AudioBookInfo) {
                    notifyItemChanged(1, 0)
                }
            }
        }
    }

    fun upDataLastPlayedItem(record: AudioBookPlayRecord) {
        // bookInfo may be null, and the overload below ignores null.
        upDataLastPlayedItem(record.bookInfo)
    }


    /**
     * When the last-played slot already exists, its data is swapped in place and one row is
     * refreshed. Otherwise a title and item are inserted at the front, which moves every existing
     * row down by two.
     */
    fun upDataLastPlayedItem(bookInfo: AudioBookInfo?) {
        if (bookInfo != null) {
            if (mData.size > 1) {
                val data = mData.get(1)
                if (data.type == TYPE_AUDIO_PLAYED_ITEM) {
                    data.data = bookInfo
                    notifyItemChanged(1, 0)
                    return
                }
            }
            mData.add(
                0,
                HomeAudioItemModel(TYPE_AUDIO_TITLE, HomeAudioTypeTitleViewHolder.TITLE_LAST_PLAYER)
            )
            mData.add(1, HomeAudioItemModel(TYPE_AUDIO_PLAYED_ITEM, bookInfo))
            notifyDataSetChanged()
        }
    }


    /**
     * The list is rebuilt, keeping the last-played pair first. For null or empty data, only that
     * pair remains, or nothing at all.
     */
    fun setBookListData(data: List<AudioBookInfo>?) {
        val list = ArrayList<HomeAudioItemModel>()

        val size = mData.size
        if (size > 1) {
            var audioItem = mData[1]
            if (audioItem.type == TYPE_AUDIO_PLAYED_ITEM) {
                list.add(mData[0])
                list.add(mData[1])
            }
        }
        if (!data.isNullOrEmpty()) {
            list.add(
                HomeAudioItemModel(
                    TYPE_AUDIO_TITLE,
                    HomeAudioTypeTitleViewHolder.TITLE_ALL_AUDIO
                )
            )

            list.addAll(data.map {
                HomeAudioItemModel(
                    TYPE_AUDIO_LIST_ITEM,
                    it
                )
            })
        }
        mData = list
        notifyDataSetChanged()
    }

    /**
     * Rows are appended with no title. A null list still triggers a full refresh.
     */
    fun addData(data: List<AudioBookInfo>?) {
        if (data != null) {
            mData.addAll(data.map { HomeAudioItemModel(TYPE_AUDIO_LIST_ITEM, it) })
        }
        notifyDataSetChanged()
    }


}
