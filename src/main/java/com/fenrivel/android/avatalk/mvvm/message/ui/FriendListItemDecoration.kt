/*
 * Sets horizontal spacing for friend list items: the first item gets 16dp on the left, the last
 * gets 20dp on the right, and every other edge gets 10dp, so neighbouring items sit 20dp apart.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.app.BaseApp

class FriendListItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Views that are being removed or are not yet bound report NO_POSITION (-1), and they get
        // no offset.
        if (childAdapterPosition < 0) return
        parent.adapter ?: return
        val itemCount: Int = parent.adapter!!.itemCount
        if (childAdapterPosition == 0) {
            // Converts dp to px with rounding: at density 2.75, 16 × 2.75 + 0.5 = 44.5, which
            // truncates to 44 px. A one-item list takes this branch, so its right edge gets 10dp,
            // not 20dp.
            outRect.left =
                (16.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
            outRect.right =
                (10.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
        } else if (childAdapterPosition == itemCount - 1) {
            outRect.right =
                (20.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
            outRect.left =
                (10.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
        } else {
            outRect.right =
                (10.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
            outRect.left =
                (10.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
        }
    }
}
