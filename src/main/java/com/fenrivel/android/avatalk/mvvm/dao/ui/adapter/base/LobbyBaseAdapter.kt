/*
 * Binds an ObservableArrayList to a RecyclerView with data binding, leaving the item layout and
 * the per-item binding to subclasses. Rows are inflated from getLayoutResId; onBindViewHolder then
 * looks up the binding kept on the row view and passes it, the item and the click listener to
 * onBindItem. The list callback is registered only while the adapter is attached to a
 * RecyclerView, so list edits made while detached trigger no notify calls.
 */
package com.fenrivel.android.avatalk.mvvm.dao.ui.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.utils.LogUtils

abstract class LobbyBaseAdapter<M, B : ViewDataBinding>(
    private var items: ObservableArrayList<M>,
    private var itemClickListener: OnItemClickListener<M>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataListChangedCallback: ListChangedCallback = ListChangedCallback()

    fun getItemsData() = items

    override fun getItemId(position: Int): Long {
        // Out-of-range positions get a time-based id, so the id changes from call to call.
        if (position >= items.size)
            return System.currentTimeMillis()

        // Items whose toString output is equal get equal ids, and a null item falls back to the
        // current time.
        return items[position]?.let {
            it.toString().hashCode().toLong()
        } ?: System.currentTimeMillis()
    }

    override fun getItemCount(): Int {
        return if (items.isNullOrEmpty()) 0 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating through DataBindingUtil attaches the binding to the root view, which is how
        // getBinding finds it again at bind time.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutResId(),
            parent,
            false
        )
        val view = binding.root
        return BaseBindingViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is BaseBindingViewHolder) {
                val itemBean = items[position]
                // The cast to B only holds if the subclass's layout generates a binding of type B.
                val binding = DataBindingUtil.getBinding<B>(holder.itemView)
                onBindItem(binding as B, itemBean, position, itemClickListener)
                // Running pending bindings now applies the new values in this frame rather than on
                // the next one.
                binding?.executePendingBindings()
            }
        } catch (e: Exception) {
            // Any exception from binding is caught and printed, so a failing item does not reach
            // RecyclerView.
            e.printStackTrace()
        }

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This pairs with the removal on detach so the list does not keep notifying an adapter
        // that has left its RecyclerView.
        items.addOnListChangedCallback(dataListChangedCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        items.removeOnListChangedCallback(dataListChangedCallback)
    }

    protected abstract fun getLayoutResId(): Int

    protected abstract fun onBindItem(
        binding: B,
        bean: M,
        position: Int,
        itemClickListener: OnItemClickListener<M>?
    )

    interface OnItemClickListener<M> {
        fun onItemClick(bean: M)
    }


    /**
     * Rows need no fields of their own, because the binding is fetched from itemView each time.
     */
    class BaseBindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Turns each list change into the matching RecyclerView notify call, so edits to items redraw
     * only the affected rows.
     */
    inner class ListChangedCallback :
        ObservableList.OnListChangedCallback<ObservableArrayList<*>>() {
        override fun onChanged(newItems: ObservableArrayList<*>) {
            LogUtils.i("ListChangedCallback", "onChanged" + ":" + newItems)
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(
            newItems: ObservableArrayList<*>,
            positionStart: Int,
            itemCount: Int
        ) {
            LogUtils.i(
                "ListChangedCallback",
                "onItemRangeChanged" + ":" + positionStart + "--" + itemCount + "," + newItems)
            // A non-null payload marks a partial change, so RecyclerView rebinds the existing
            // holder instead of crossfading to a new one.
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
            // A single-item move maps directly to notifyItemMoved, and there is no range form of
            // that call, so multi-item moves refresh everything.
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


}
