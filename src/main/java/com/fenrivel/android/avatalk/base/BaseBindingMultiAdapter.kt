/*
 * Shows a list backed by an ObservableArrayList using several item layouts. Subclasses register
 * one descriptor per view type with addLayoutType and map each position to a type through
 * getTypeByPosition. The descriptor for that type supplies the layout to inflate and binds the
 * item. While the adapter is attached to a RecyclerView, it listens to the list and turns each
 * list change into the matching notify call, so callers change the list instead of notifying.
 * Register every type before the RecyclerView asks for views.
 */
package com.fenrivel.android.avatalk.base

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBindingMultiAdapter<T>(var items: ObservableArrayList<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keyed by itemType(); registering a second descriptor with the same type replaces the first.
     */
    private val typeLayoutRes = SparseArray<BaseBindingMultiViewHolder<T>>()
    private val dataListChangedCallback = ListChangedCallback()

    fun addLayoutType(baseBindingMultiViewHolder: BaseBindingMultiViewHolder<T>) {
        typeLayoutRes.put(baseBindingMultiViewHolder.itemType(), baseBindingMultiViewHolder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Fails fast when getTypeByPosition returns a type that has no registered descriptor, so
        // the -1 fallback below is never reached.
        if (typeLayoutRes[viewType]?.layoutResId() == null) {
            throw Exception("缺少 viewType = $viewType 类型?")
        }
        val binding = LayoutInflater.from(parent.context)
            .inflate(typeLayoutRes[viewType]?.layoutResId() ?: -1, parent, false)
        // The holder keeps no binding; onBindViewHolder gets one from itemView with
        // DataBindingUtil.bind on each bind.
        return object : RecyclerView.ViewHolder(binding) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: BaseBindingMultiViewHolder<T>? =
            typeLayoutRes[getItemViewType(position)]
        val item = items[position]
        // If no descriptor matches the type, the safe call skips binding and the row stays
        // unbound.
        viewHolder?.onBindItem(DataBindingUtil.bind(holder.itemView), item, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The list is observed only while attached; changes made while detached trigger no notify
        // calls.
        items.addOnListChangedCallback(dataListChangedCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        items.removeOnListChangedCallback(dataListChangedCallback)
    }

    /**
     * Both branches return items.size, so an empty list gives 0 rows.
     */
    override fun getItemCount() = if (items.isEmpty()) {
        0
    } else {
        items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getTypeByPosition(position)
    }

    abstract fun getTypeByPosition(position: Int): Int

    inner class ListChangedCallback :
        ObservableList.OnListChangedCallback<ObservableArrayList<*>>() {
        override fun onChanged(newItems: ObservableArrayList<*>) {
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(
            newItems: ObservableArrayList<*>,
            positionStart: Int,
            itemCount: Int
        ) {
            notifyItemRangeChanged(positionStart, itemCount, "")
        }

        override fun onItemRangeInserted(
            newItems: ObservableArrayList<*>,
            positionStart: Int,
            itemCount: Int
        ) {
            notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(
            newItems: ObservableArrayList<*>,
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            // notifyItemMoved moves a single item, so a move of several items falls back to a full
            // refresh.
            if (itemCount == 1) {
                notifyItemMoved(fromPosition, toPosition)
            } else {
                notifyDataSetChanged()
            }
        }

        override fun onItemRangeRemoved(
            newItems: ObservableArrayList<*>,
            positionStart: Int,
            itemCount: Int
        ) {
            notifyItemRangeRemoved(positionStart, itemCount)
        }
    }

    /**
     * Pairs one view type with its layout and the code that fills a binding for an item at a
     * position.
     */
    abstract class BaseBindingMultiViewHolder<T> {
        @LayoutRes
        abstract fun layoutResId(): Int

        abstract fun itemType(): Int
        abstract fun onBindItem(binding: ViewDataBinding?, bean: T, position: Int)
    }

    interface BaseAdapterItem {
        fun itemType(): Int
    }
}
