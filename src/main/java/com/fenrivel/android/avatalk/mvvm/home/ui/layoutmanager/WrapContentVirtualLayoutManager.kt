package com.fenrivel.android.avatalk.mvvm.home.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.fenrivel.android.avatalk.base.utils.LogUtils

/**
 * The VirtualLayoutManager of lists whose DelegateAdapter swaps its sub-adapters at run time (the
 * home tabs, the event list). A layout pass that meets positions of an adapter just removed
 * ("Inconsistency detected") is logged and skipped instead of crashing; the next pass lays out the
 * new adapters.
 */
class WrapContentVirtualLayoutManager(context: Context) : VirtualLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            LogUtils.printStackTrace(TAG, e)
        }
    }

    companion object {
        private const val TAG = "WrapContentVirtualLayoutManager"
    }
}
