/*
 * Generic RecyclerView adapter over an ObservableArrayList where each row is inflated through data
 * binding from one layout that subclasses supply. Subclasses fill each row in onBindItem with the
 * row's binding, item, position and click listener. The inner ListChangedCallback turns list
 * change events into the matching notify calls, so it keeps rows in step only once it has been
 * added to the list.
 */
package com.fenrivel.android.avatalk.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.utils.LogUtils

abstract class AvatalkBaseAdapter<M, B : ViewDataBinding> (
    private var items: ObservableArrayList<M>,
    private var itemClickListener: OnItemClickListener<M>?
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected abstract fun getLayoutResId(): Int

    class BaseBindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun getItemsData(): ObservableArrayList<M> {
        return items
    }

    /**
     * Ids come from the item's toString hash, so items with equal strings share an id; a position
     * past the end or a null item gets the current time instead, which differs on each call.
     */
    override fun getItemId(position: Int): Long {
        return if (position >= items.size)
            System.currentTimeMillis()
        else items[position]?.toString()?.hashCode()?.toLong() ?: System.currentTimeMillis()
    }

    override fun getItemCount(): Int {
        return if (items.isNullOrEmpty()) 0 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * The binding is not kept in the holder; onBindViewHolder recovers it from the root view with
     * DataBindingUtil.getBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil
            .inflate(LayoutInflater.from(parent.context), getLayoutResId(), parent, false)
        val itemView: View = binding.root
        return BaseBindingViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Any exception while binding, including an out-of-range position or a failed cast, is
        // printed and swallowed, leaving the row showing its earlier content.
        try {
            if (holder is BaseBindingViewHolder) {
                val bean = items[position]
                val binding = DataBindingUtil.getBinding<B>(holder.itemView)
                onBindItem(binding as B, bean, position, itemClickListener)
                binding?.executePendingBindings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    protected abstract fun onBindItem(binding: B?, bean: M, position: Int, itemClickListener: OnItemClickListener<M>?)



    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    inner class ListChangedCallback : ObservableList.OnListChangedCallback<ObservableArrayList<*>>() {
        override fun onChanged(newItems: ObservableArrayList<*>) {
            LogUtils.i("onChanged:$newItems")
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(newItems: ObservableArrayList<*>, positionStart: Int, itemCount: Int) {
            LogUtils.i("onItemRangeChanged:$positionStart--$itemCount,$newItems")
            notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(newItems: ObservableArrayList<*>, positionStart: Int, itemCount: Int) {
            notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(newItems: ObservableArrayList<*>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            // RecyclerView can notify only a single moved item, so a block of two or more moved
            // items falls back to a full refresh.
            if (itemCount == 1) {
                notifyItemMoved(fromPosition, toPosition)
            } else {
                notifyDataSetChanged()
            }
        }

        override fun onItemRangeRemoved(newItems: ObservableArrayList<*>, positionStart: Int, itemCount: Int) {
            notifyItemRangeRemoved(positionStart, itemCount)

        }
    }

        interface OnItemClickListener<M> {
            fun onItemClick(bean: M)
        }

}
