/*
 * Supplies user cards to one two-column section of a vlayout DelegateAdapter page. setData
 * replaces the backing list and addMoreData appends to it, and both redraw the whole section. Each
 * bind hands the holder the full list plus its position, and routes the holder's click callback
 * through to onUserClickListener.
 */
package com.fenrivel.android.avatalk.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.model.home.HomeUserListModel
import com.fenrivel.android.avatalk.mvvm.home.viewholder.HomeUserViewHolder

class HomeUserListAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val EMPTY_VIEW = 0
        const val TYPE_USER = 2
    }

    /**
     * Single source for getItemCount and binding; it changes only through setData and addMoreData.
     */
    private val partList = ArrayList<HomeUserListModel.UserListModel>()
    var onUserClickListener: ((HomeUserListModel.UserListModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type inflates the same card layout and gets a HomeUserViewHolder.
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.adapter_home_anchor_item, parent, false)
        return HomeUserViewHolder(view)
    }

    override fun getItemCount(): Int = partList.size

    override fun getItemViewType(position: Int): Int {
        // Any position in a non-empty list reports TYPE_USER.
        return when {
            partList.isNotEmpty() -> {
                TYPE_USER
            }
            else -> {
                EMPTY_VIEW
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return GridLayoutHelper(2).apply {
            setGap(DisplayUtils.dp2px(8f))
            setMarginTop(DisplayUtils.dp2px(12f))
            setMarginLeft(DisplayUtils.dp2px(15f))
            setMarginRight(DisplayUtils.dp2px(15f))
            setMarginBottom(DisplayUtils.dp2px(12f))
            // Two columns with an 8dp gap. Auto-expand is off, so a last row holding one card
            // keeps half width.
            setAutoExpand(false)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeUserViewHolder) {
            // The holder callback is reassigned on every bind, so a recycled holder always
            // forwards to the adapter's current listener.
            holder.onUserClickListener = {
                onUserClickListener?.invoke(it)
            }
            holder.bindData(partList, position)
        }
    }

    /**
     * A null list clears the section and leaves it empty.
     */
    fun setData(list: List<HomeUserListModel.UserListModel>?) {
        partList.clear()
        if (list != null) {
            partList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * A null list adds nothing but still refreshes.
     */
    fun addMoreData(list: List<HomeUserListModel.UserListModel>?) {
        if (list != null) {
            partList.addAll(list)
        }
        notifyDataSetChanged()
    }

}
