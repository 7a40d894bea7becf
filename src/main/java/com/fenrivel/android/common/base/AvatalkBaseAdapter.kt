/*
 * Generic RecyclerView adapter that inflates one data-binding layout for every row and passes each
 * row's binding, item, position and click listener to the subclass's onBindItem. Rows are read
 * from the ObservableArrayList given to the constructor. ListChangedCallback turns that list's
 * change events into the matching notify calls, so once it is registered on the list, the rows
 * follow its edits. Every row shares the same view type and layout.
 */
package com.fenrivel.android.common.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.base.utils.LogUtils

/**
 * RecyclerView.Adapter基类
 *
 * @param <M> bean类
 */
abstract class AvatalkBaseAdapter<M, B : ViewDataBinding>(
    // data
    private val items: ObservableArrayList<M>,
    // listener,用于传递点击事件的监听
    private val itemClickListener: OnItemClickListener<M>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 指定item布局的layoutId
    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    // 由子类实现继续完成bind
    protected abstract fun onBindItem(binding: B, bean: M, position: Int, itemClickListener: OnItemClickListener<M>?)


    /**
     * getter
     * @return listItems
     */
    fun getItemsData(): ObservableArrayList<M> {
        return items
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the hash of the item's toString; an out-of-range position or a null item
        // gets the current time instead, so that id changes on every call.
        if (position >= items.size) return System.currentTimeMillis()
        items[position]?.let {
            return it.toString().hashCode().toLong()
        }
        return System.currentTimeMillis()
    }

    /**
     * Returns the list size, or 0 for an empty list.
     */
    override fun getItemCount(): Int = items?.let { if (items.isEmpty()) 0 else items.size } ?: 0


    override fun getItemViewType(position: Int): Int = super.getItemViewType(position)


    /**
     * The holder keeps only the root view; onBindViewHolder recovers the binding from it with
     * DataBindingUtil.getBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = DataBindingUtil.inflate<B>(
        LayoutInflater.from(parent.context), getLayoutResId(), parent, false
    ).run {
        BaseBindingViewHolder(root)
    }

    /**
     * Any exception while binding, including a failed cast of the binding, is printed and
     * swallowed, so that row keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is BaseBindingViewHolder) {
                val bean = items[position]

                val binding: ViewDataBinding? = DataBindingUtil.getBinding(holder.itemView)

                onBindItem(binding as B, bean, position, itemClickListener)
                // executePendingBindings applies the new values at once rather than on the next
                // frame, so a recycled row does not briefly show the previous item.
                binding?.executePendingBindings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    class BaseBindingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * Maps ObservableList callbacks to adapter notifications; it takes effect only after it is
     * added to the list with addOnListChangedCallback.
     */
    inner class ListChangedCallback :
        ObservableList.OnListChangedCallback<ObservableArrayList<*>>() {
        override fun onChanged(newItems: ObservableArrayList<*>) {
            LogUtils.i("onChanged:$newItems")
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(
            newItems: ObservableArrayList<*>, positionStart: Int,
            itemCount: Int
        ) {
            LogUtils.i("onItemRangeChanged:$positionStart--$itemCount,$newItems")
            notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(
            newItems: ObservableArrayList<*>, positionStart: Int,
            itemCount: Int
        ) {
            notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(
            newItems: ObservableArrayList<*>, fromPosition: Int, toPosition: Int,
            itemCount: Int
        ) {
            // A single-item move becomes notifyItemMoved(from, to), for example item 2 moved to 5.
            // A block of several items has no single move notification, so the whole set is
            // refreshed.
            if (itemCount == 1) {
                notifyItemMoved(fromPosition, toPosition)
            } else {
                // 数据集变化后,通知adapter刷新
                notifyDataSetChanged()
            }
        }

        override fun onItemRangeRemoved(
            newItems: ObservableArrayList<*>, positionStart: Int,
            itemCount: Int
        ) {
            notifyItemRangeRemoved(positionStart, itemCount)
        }
    }

    /**
     * Passed through to onBindItem; the subclass decides which view triggers onItemClick.
     */
    interface OnItemClickListener<M> {
        fun onItemClick(bean: M)
    }
}
