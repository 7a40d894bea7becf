/*
 * Shows a single random-match entry as one fixed vlayout row. The adapter inflates the row and
 * passes its click listener on at bind time. It also forwards the recycle and attach-to-window
 * events to the holder, which handles them itself.
 */
package com.fenrivel.android.avatalk.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.mvvm.home.viewholder.HomeRandomMatchViewHolder

class HomeRandomMatchAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Builds a new helper on every call, with a 5dp top margin, 15dp side margins and an aspect
     * ratio of 5.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        val single = SingleLayoutHelper()
        single.setMarginTop(DisplayUtils.dp2px(5f))
        single.setMarginLeft(DisplayUtils.dp2px(15f))
        single.setMarginRight(DisplayUtils.dp2px(15f))
        single.setAspectRatio(5f)
        return single
    }

    var onRandomMatchClickListener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HomeRandomMatchViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_home_random_match_item,
                parent,
                false
            )
        )
    }

    /**
     * Passes recycling on to the holder after the base adapter handles it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is HomeRandomMatchViewHolder) {
            holder.onViewRecycled()
        }
    }

    /**
     * Tells the holder when its view is attached again, for example after it scrolls back into
     * view.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is HomeRandomMatchViewHolder) {
            holder.onViewAttachedToWindow()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The listener is read at bind time, so a listener set later is only picked up on the next
        // bind.
        if (holder is HomeRandomMatchViewHolder) {
            holder.onRandomMatchClickListener = onRandomMatchClickListener
        }
    }

    override fun getItemCount(): Int {
        // The row is always present and does not depend on any data.
        return 1
    }
}
