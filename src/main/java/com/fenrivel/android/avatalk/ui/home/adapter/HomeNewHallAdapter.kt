/*
 * Lays out halls in a two-column grid with vlayout, or shows an empty placeholder when there are
 * none. The list lives in an AsyncListDiffer: setList and addList submit new lists, and
 * updateListData refreshes the held entries in place. getItemViewType picks the view type and also
 * swaps the layout helper between grid and single. Every hall view holder is remembered so that
 * pause and resume can be passed on to it.
 */
package com.fenrivel.android.avatalk.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideApp
import com.fenrivel.android.avatalk.databinding.AdapterHomeHallV533ItemBinding
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.home.model.HallItemModel
import com.fenrivel.android.avatalk.mvvm.home.viewholder.HomeEmptyViewHolder
import com.fenrivel.android.avatalk.mvvm.home.viewholder.HomeHallV533ViewHolder

/**
 * emptyShowCount is how many placeholder items appear while the list is empty. With 0, an empty
 * list shows nothing.
 */
class HomeNewHallAdapter(private var emptyShowCount: Int = 0) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    companion object {

        const val EMPTY_VIEW = 0
        const val NOT_EMPTY = 1

        /**
         * Two columns with an 8dp gap, 10dp top margin and 15dp side margins.
         */
        fun createGridLayoutHelper(): LayoutHelper {
            val gridLayoutHelper = GridLayoutHelper(2)
            gridLayoutHelper.setGap(DisplayUtils.dp2px(8f))
            gridLayoutHelper.setMarginTop(DisplayUtils.dp2px(10f))
            gridLayoutHelper.setMarginLeft(DisplayUtils.dp2px(15f))
            gridLayoutHelper.setMarginRight(DisplayUtils.dp2px(15f))
            gridLayoutHelper.setAutoExpand(false)
            return gridLayoutHelper
        }

        fun createSingleLayoutHelper(): LayoutHelper {
            return SingleLayoutHelper()
        }
    }

    private var mLayoutHelper: LayoutHelper? = null
    var onHomeRoomClickListener: ((HallItemModel) -> Unit)? = null
    var onUserClickListener: ((UserInfo) -> Unit)? = null
    var onLayoutUpdateNotify: (() -> Unit)? = null
    var onCreateClickCallback: (() -> Unit)? = null

    /**
     * Halls are the same item when their hid matches. Only the five compared fields decide whether
     * a bound item is redrawn after a diff.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<HallItemModel>() {
        override fun areItemsTheSame(oldItem: HallItemModel, newItem: HallItemModel): Boolean {
            return oldItem.hid == newItem.hid
        }

        override fun areContentsTheSame(
            oldItem: HallItemModel,
            newItem: HallItemModel
        ): Boolean {
            return oldItem.cover == newItem.cover &&
                    oldItem.cover_vip == newItem.cover_vip &&
                    oldItem.name == newItem.name &&
                    oldItem.hots == newItem.hots &&
                    oldItem.privacy == newItem.privacy
        }

        // The inherited call returns null, so a changed item gets a full rebind rather than a
        // partial one.
        override fun getChangePayload(oldItem: HallItemModel, newItem: HallItemModel): Any? {
            return super.getChangePayload(oldItem, newItem)
        }
    }

    /**
     * The differ calls this adapter's notify methods when a submitted list has been applied.
     * currentList is the list that every read here uses.
     */
    private val asyncDiff = AsyncListDiffer(this, diffCallback)

    /**
     * Each hall holder is added when created, and the code shown never removes one, so pause and
     * resume reach every hall holder created so far.
     */
    private val viewHolderListeners = mutableSetOf<HomeHallV533ViewHolder>()

    override fun onCreateLayoutHelper(): LayoutHelper {
        if (mLayoutHelper == null) {
            mLayoutHelper = createGridLayoutHelper()
        }
        return mLayoutHelper!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Empty placeholders are built from their own view holder. All other types get the hall
        // item binding.
        if (viewType == EMPTY_VIEW) {
            return HomeEmptyViewHolder.inflate(parent)
        } else {
            val viewBinding = AdapterHomeHallV533ItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return HomeHallV533ViewHolder(viewBinding).apply {
                viewHolderListeners.add(this)
            }
        }
    }

    /**
     * Copies data into entries already held, matched by hid, then redraws the current entries, as
     * a diff of the changed entries against themselves finds no change.
     * Halls that are not already present are not added.
     */
    fun updateListData(listData: List<HallItemModel>) {
        listData.forEachIndexed { index, item ->
            val targetItem = asyncDiff.currentList.find {
                it.hid == item.hid
            }
            targetItem?.clone(item)
        }
        val newList = asyncDiff.currentList
        notifyItemRangeChanged(0, newList.size)
    }

    /**
     * Uses HallItemModel equality. An equal entry is moved to the end rather than duplicated, so
     * [A,B] plus [B,C] gives [A,B,C]. distinct then drops any duplicates already present in the
     * current list.
     */
    fun addList(newList: List<HallItemModel>) {
        val dataList = arrayListOf<HallItemModel>()
        dataList.addAll(asyncDiff.currentList)
        newList.forEach { hallItemModel ->
            if (dataList.contains(hallItemModel)) {
                dataList.remove(hallItemModel)
            }
            dataList.add(hallItemModel)
        }
        setList(dataList.distinct())
    }

    /**
     * A fresh list is always submitted. AsyncListDiffer skips a list it already holds, and later
     * changes to the caller's list cannot reach the differ.
     */
    fun setList(newList: List<HallItemModel>) {
        asyncDiff.submitList(ArrayList<HallItemModel>().apply {
            addAll(newList)
        })
    }

    /**
     * Every call replaces the layout helper and fires onLayoutUpdateNotify, so the grid or single
     * layout follows whether the list is empty. When it is empty, every position reports
     * EMPTY_VIEW.
     */
    override fun getItemViewType(position: Int): Int {
        val item = asyncDiff.currentList
        return if (item.isEmpty()) {
            mLayoutHelper = createSingleLayoutHelper()
            onLayoutUpdateNotify?.invoke()
            EMPTY_VIEW
        } else {
            mLayoutHelper = createGridLayoutHelper()
            onLayoutUpdateNotify?.invoke()
            NOT_EMPTY
        }
    }

    fun notifyAnimStart() {
    }

    fun notifyAnimPause() {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeHallV533ViewHolder) {
            holder.onHomeHallClickListener = {
                onHomeRoomClickListener?.invoke(it)
            }
            // Hall holders are only created for a non-empty list, so this position indexes
            // currentList.
            val item = asyncDiff.currentList[position]
            holder.bindData(item)
        } else if (holder is HomeEmptyViewHolder) {
            holder.onCreateClickCallback = {
                onCreateClickCallback?.invoke()
            }
            holder.bindData()
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The inherited call forwards to the two-argument bind, so payloads are ignored.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount(): Int {
        // For example, an empty list with emptyShowCount 1 gives one placeholder, and five halls
        // give five items.
        return if (asyncDiff.currentList.isEmpty()) emptyShowCount else asyncDiff.currentList.size
    }

    fun notifyOnPause() {
        viewHolderListeners.forEach {
            it.onPause()
        }
    }

    fun notifyOnResume() {
        viewHolderListeners.forEach {
            it.onResume()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is HomeHallV533ViewHolder) {
            // Clears pending and shown Glide images on the five image views, so a reused holder
            // does not show or receive an earlier hall's images.
            GlideApp.with(holder.itemView.context).clear(holder.viewBinding.ivCover)
            GlideApp.with(holder.itemView.context).clear(holder.viewBinding.ivFlag)
            GlideApp.with(holder.itemView.context).clear(holder.viewBinding.ivFire)
            GlideApp.with(holder.itemView.context).clear(holder.viewBinding.ivGender)
            GlideApp.with(holder.itemView.context).clear(holder.viewBinding.ivLuckyBox)
        }
    }
}
