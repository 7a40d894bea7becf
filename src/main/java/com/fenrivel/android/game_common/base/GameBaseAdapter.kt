/*
 * Provides an abstract RecyclerView adapter whose rows are data-binding layouts.
 * onCreateViewHolder inflates the subclass's layoutResId. onBindViewHolder recovers that binding
 * from the row view, passes it with the item at that position to onBindItem, then runs pending
 * bindings at once. ListChangedCallback turns change events from an ObservableArrayList into the
 * matching RecyclerView notify calls.
 */
package com.fenrivel.android.game_common.base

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

abstract class GameBaseAdapter<M, B : ViewDataBinding>(
    private val items: ObservableArrayList<M>,
    private val itemClickListener: OnItemClickListener<M>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns the same list instance the adapter reads, so edits made through it change what the
     * adapter shows.
     */
    val itemsData: ObservableArrayList<M>
        get() = items

    /**
     * Maps each ObservableList change onto the narrowest RecyclerView notification available for
     * it.
     */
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
            // notifyItemMoved moves a single item only, so a block move, say three items from 2 to
            // 5, falls back to a full refresh.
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

    /**
     * Derives an id from the item's toString hash, e.g. an item printing as "abc" gets 96354;
     * positions past the end and null items get the current time instead.
     */
    override fun getItemId(position: Int): Long {
        return if (position >= items.size) {
            System.currentTimeMillis()
        } else items[position]?.toString()?.hashCode()?.toLong() ?: System.currentTimeMillis()
    }

    override fun getItemCount(): Int {
        // The list is never null here, so this yields 0 only for an empty list.
        return if (items.isNullOrEmpty()) {
            0
        } else {
            items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row itself; the parent only
        // supplies layout params.
        val binding = DataBindingUtil.inflate<B>(
            LayoutInflater.from(parent.context),
            layoutResId,
            parent,
            false
        )

        val view: View = binding.root
        return BaseBindingViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            //涉及到多个ViewHolder类型的adapter 需要对holder做区分
            if (holder is BaseBindingViewHolder) {
                val bean = items[position]

                val binding: B? =
                    DataBindingUtil.getBinding<B>(holder.itemView)
                // getBinding returns the binding created in onCreateViewHolder for this view, and
                // the cast hands it to onBindItem as non-null.
                onBindItem(binding as B, bean, position, itemClickListener)
                // Applies the new values during this bind instead of on the next frame.
                binding?.executePendingBindings()
            }
        } catch (exception: Exception) {
            // Any exception during binding is printed and swallowed, so one bad row does not stop
            // the list.
            exception.printStackTrace()
        }
    }

    @get:LayoutRes
    protected abstract val layoutResId: Int

    protected abstract fun onBindItem(binding: B, bean: M, position: Int, itemClickListener: OnItemClickListener<M>?)

    interface OnItemClickListener<M> {
        fun onItemClick(bean: M)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    class BaseBindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
