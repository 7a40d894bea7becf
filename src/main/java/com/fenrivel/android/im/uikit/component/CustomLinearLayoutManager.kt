package com.fenrivel.android.im.uikit.component

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager that survives the adapter changing under a layout pass (the
 * message list is fed from IM callbacks) and can be stopped from scrolling.
 */
class CustomLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    var isScrollEnabled = true

    override fun canScrollVertically(): Boolean = isScrollEnabled && super.canScrollVertically()

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The data changed between the notify and this layout pass; the next pass catches up.
        }
    }
}
