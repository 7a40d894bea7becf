/*
 * Feeds a RecyclerView from a list of HomeAudioItemModel wrappers, where each wrapper's type picks
 * the view holder: a list item, a purchased item, or an empty placeholder. setData rebuilds the
 * list and picks the row type from the category. addData appends to the list, and both methods
 * refresh every row. When the list is null or empty, the adapter still reports one row.
 * getItemViewType returns 0 for that row, which leads to the empty holder. Binding a book row sets
 * a 12dp bottom padding and sends taps to the audio player.
 */
package com.fenrivel.android.avatalk.mvvm.audio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.model.audio.AudioBookInfo
import com.fenrivel.android.avatalk.databinding.AdapterAudioItemViewBinding
import com.fenrivel.android.avatalk.mvvm.home.viewholder.HomeAudioEmptyViewHolder
import com.fenrivel.android.avatalk.mvvm.home.viewholder.HomeAudioTypeTitleViewHolder
import com.fenrivel.android.avatalk.router.WecoRouter

class AudioBookAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type values stored in HomeAudioItemModel.type. Any other value, including 0 and
         * null, creates the empty placeholder holder.
         */
        val TYPE_AUDIO_LIST_ITEM = 1
        val TYPE_AUDIO_PURCHASED_ITEM = 2
    }

    /**
     * Stays null until setData runs. While it is null, addData cannot append, because it only
     * calls mData?.addAll.
     */
    var mData: ArrayList<HomeAudioItemModel>? = null

    override fun getItemViewType(position: Int): Int {
        // A position at or past the end, or an empty or null list, gives no item. For example,
        // with an empty list, position 0 yields type 0 and so the placeholder.
        val item = if (mData != null && mData!!.isNotEmpty() && position < mData!!.size) {
            mData!![position]
        } else {
            null
        }
        return item?.type ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_AUDIO_LIST_ITEM -> {
                val itemBind = AdapterAudioItemViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AudioBookViewHolder(itemBind)
            }

            TYPE_AUDIO_PURCHASED_ITEM -> {
                val itemBind = AdapterAudioItemViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AudioBookPurchasedViewHolder(itemBind)
            }

            else -> HomeAudioEmptyViewHolder.inflate(parent)
        }
    }

    override fun getItemCount(): Int {
        // Reports at least one row so the placeholder can appear. A null or empty list gives 1,
        // and a list of 3 gives 3.
        return mData?.size?.takeIf { it > 0 } ?: 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AudioBookViewHolder -> {
                val item = if (mData != null && position < mData!!.size) {
                    mData!![position]
                } else {
                    null
                }
                // For book rows, data must be an AudioBookInfo, which is how setData and addData
                // build every wrapper.
                holder.bind(item?.data as AudioBookInfo)
                val root = holder.viewbinding.root
                // 12dp bottom padding converted to pixels
                val padding =
                    (12.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
                // Only the bottom padding changes, and the other sides keep their layout values.
                // At density 2.0 the value is 12 × 2 + 0.5 = 24.5, truncated to 24 px, so the +0.5
                // rounds to the nearest pixel.
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    padding)
                // Reassigned on every bind, so a recycled holder gets the same handler. The holder
                // supplies the argument passed to openAudioPlay.
                holder.onOpenAudioPlay = {
                    WecoRouter.instant.openAudioPlay(it)
                }
            }

            is AudioBookPurchasedViewHolder -> {
                val item = if (mData != null && position < mData!!.size) {
                    mData!![position]
                } else {
                    null
                }
                // Same steps as the list branch. Only the holder class differs.
                holder.bind(item?.data as AudioBookInfo)
                val root = holder.viewbinding.root
                // 12dp bottom padding converted to pixels
                val padding =
                    (12.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    padding)
                holder.onOpenAudioPlay = {
                    WecoRouter.instant.openAudioPlay(it)
                }
            }

            is HomeAudioTypeTitleViewHolder -> {
                val item = if (mData != null && position < mData!!.size) {
                    mData!![position]
                } else {
                    null
                }
                holder.bind(item?.data as Int)
            }

            is HomeAudioEmptyViewHolder -> {
                holder.bind()
            }
        }
    }

    /**
     * Replaces all rows. Category "all" makes every row TYPE_AUDIO_LIST_ITEM, and any other
     * category makes them TYPE_AUDIO_PURCHASED_ITEM. Null or empty input leaves an empty, non-null
     * list, which shows the single placeholder.
     */
    fun setData(data: List<AudioBookInfo>?, category: String) {
        val homeAudioItemModels = ArrayList<HomeAudioItemModel>()
        if (data != null && data.isNotEmpty()) {

            val infos = data.mapTo(ArrayList(data.size)) {
                HomeAudioItemModel(if (category == "all") TYPE_AUDIO_LIST_ITEM else TYPE_AUDIO_PURCHASED_ITEM, it)
            }
            homeAudioItemModels.addAll(infos)
        }
        // Assigns a new list rather than clearing the old one, so mData is non-null from here on
        // and later addData calls can append.
        mData = homeAudioItemModels
        notifyDataSetChanged()
    }

    /**
     * Appends every item as TYPE_AUDIO_LIST_ITEM whatever the category, then refreshes all rows
     * even when nothing was added.
     */
    fun addData(data: List<AudioBookInfo>?, category: String) {
        data?.mapTo(ArrayList(data.size)) {
            HomeAudioItemModel(TYPE_AUDIO_LIST_ITEM, it)
        }?.let { infos ->
            mData?.addAll(infos)
        }
        notifyDataSetChanged()
    }

    /**
     * type selects the view holder in onCreateViewHolder, and data carries the payload that
     * onBindViewHolder casts for that holder.
     */
    data class HomeAudioItemModel(val type: Int? = null, val data: Any? = null)
}
