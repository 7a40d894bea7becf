package com.fenrivel.android.widget_library.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over items of type T. The items are kept in the adapter, or, when a subclass
 * supplies [differ], in that AsyncListDiffer, which then works out the row changes itself.
 * Each row is a [BaseViewHolder] that binds one item.
 */
abstract class BaseRecyclerAdapter<T>(val context: Context) :
    RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder<T>>() {

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(data: T, position: Int, payloads: MutableList<Any>)
    }

    private val items = ArrayList<T>()

    /** When not null, the items live here instead of in the adapter's own list. */
    open val differ: AsyncListDiffer<T>? = null

    /** Called by rows with their item when tapped. */
    @set:JvmName("assignOnClickItem")
    var onClickItem: ((T) -> Unit)? = null

    fun setOnClickItem(listener: (T) -> Unit) {
        onClickItem = listener
    }

    private val current: List<T>
        get() = differ?.currentList ?: items

    fun getData(position: Int): T = current[position]

    override fun getItemCount(): Int = current.size

    /** Replaces every item. */
    fun setData(list: List<T>) {
        val diff = differ
        if (diff != null) {
            diff.submitList(ArrayList(list))
        } else {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

    /** Appends [list] after the last item. */
    fun addData(list: List<T>) {
        addData(itemCount, list)
    }

    /** Inserts [list] at [position]. */
    fun addData(position: Int, list: List<T>) {
        if (list.isEmpty()) return
        val diff = differ
        if (diff != null) {
            diff.submitList(ArrayList(diff.currentList).apply { addAll(position, list) })
        } else {
            items.addAll(position, list)
            notifyItemRangeInserted(position, list.size)
        }
    }

    /** Removes the items of [list] that stand from [position] on. */
    fun removeData(position: Int, list: List<T>) {
        if (list.isEmpty()) return
        val diff = differ
        if (diff != null) {
            val next = ArrayList(diff.currentList)
            list.forEach { item ->
                val index = (position until next.size).firstOrNull { next[it] == item } ?: return@forEach
                next.removeAt(index)
            }
            diff.submitList(next)
        } else {
            list.forEach { item ->
                val index = items.subList(position, items.size).indexOf(item)
                if (index >= 0) {
                    items.removeAt(position + index)
                    notifyItemRemoved(position + index)
                }
            }
        }
    }

    /** Removes every item. */
    fun clear() {
        setData(emptyList())
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.bind(getData(position), position, mutableListOf())
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int, payloads: MutableList<Any>) {
        holder.bind(getData(position), position, payloads)
    }
}
