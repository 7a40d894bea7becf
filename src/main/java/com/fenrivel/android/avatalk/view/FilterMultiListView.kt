/*
 * Renders at most nine items of a RecyclerView.Adapter as direct children of a LinearLayout, with
 * no recycling or scrolling. notifyAddViews rebuilds every holder and view, while
 * notifyViewChanged rebinds the existing holders in place, so it shows content changes but not
 * changes in item count. setAdapter must come first, and without an adapter both methods do
 * nothing.
 */
package com.fenrivel.android.avatalk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

class FilterMultiListView<T: RecyclerView.ViewHolder>@JvmOverloads constructor(context: Context, attrs: AttributeSet?= null, defStyleAttr:Int=0) : LinearLayout(context, attrs, defStyleAttr) {
    private var mAdapter: RecyclerView.Adapter<T>? = null
    /**
     * Holders are kept in adapter position order, so a list index equals the position used when
     * rebinding.
     */
    private val mViewHolders = ArrayList<RecyclerView.ViewHolder>()

    fun setAdapter(adapter: RecyclerView.Adapter<T>) {
        mAdapter = adapter
        notifyAddViews()
    }

    /**
     * Add new views when insert, remove, move.
     */
    fun notifyAddViews() {
        if (mAdapter == null) {
            return
        }

        removeAllViews()
        mViewHolders.clear()
        // at most nine items are shown
        var count = mAdapter!!.itemCount
        if (count >= 9) {
            count = 9
        }
        for (i in 0 until count) {
            // Each item gets a new holder created for its own view type.
            val holder = mAdapter!!.createViewHolder(this, mAdapter!!.getItemViewType(i))
            mViewHolders.add(holder)
            val itemView = holder.itemView
            // Storing the holder in the tag lets code that holds the item view reach its holder.
            itemView.tag = holder
            addView(itemView)
            mAdapter!!.onBindViewHolder(holder, i)
        }
    }

    /**
     * Just notify holders when bind holders, not insert, remove or move.
     */
    @Suppress("UNCHECKED_CAST")
    fun notifyViewChanged() {
        var i = 0
        val length = mViewHolders.size
        while (i < length) {
            val holder = mViewHolders[i]
            (mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)?.onBindViewHolder(holder, i)
            i++
        }
    }
}
