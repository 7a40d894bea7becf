/*
 * Lays out at most nine adapter items as plain children of a LinearLayout, with no scrolling or
 * recycling. A RecyclerView adapter is used only to create and bind holders. setAdapter and
 * notifyAddViews rebuild every child. notifyViewChanged rebinds the existing holders in place, so
 * a change in item count needs notifyAddViews.
 */
package com.fenrivel.android.albumlibrary

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class FilterMultiListView<T : RecyclerView.ViewHolder> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mViewHolders = ArrayList<RecyclerView.ViewHolder>()
    private var mAdapter: RecyclerView.Adapter<T>? = null

    fun setAdapter(adapter: RecyclerView.Adapter<T>) {
        mAdapter = adapter
        notifyAddViews()
    }

    fun notifyAddViews() {
        if (mAdapter != null) {
            removeAllViews()
            mViewHolders.clear()
            var count = mAdapter!!.itemCount
            // For example, 12 items give 9 views and the last 3 are never shown.
            if (count >= 9) {
                count = 9
            } //Only 9 views are used
            for (i in 0 until count) {
                val type = mAdapter!!.getItemViewType(i)
                val holder = mAdapter!!.createViewHolder(this, type)
                mViewHolders.add(holder)
                val itemView = holder.itemView
                // The tag lets callers get the holder back from a child view.
                itemView.setTag(holder)
                addView(itemView)
                mAdapter!!.onBindViewHolder(holder, i)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun notifyViewChanged() {
        for (i in mViewHolders.indices) {
            val holder = mViewHolders[i]
            if (mAdapter != null) {
                // The cast holds because every holder came from this adapter's createViewHolder.
                // Position i matches adapter position i, from 0 up to 8.
                mAdapter!!.onBindViewHolder(holder as T, i)
            }
        }
    }

}
