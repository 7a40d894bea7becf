package com.fenrivel.android.avatalk.mvvm.share.ui.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.utils.DisplayUtils

/**
 * Spacing of the share dialogs' horizontal rows (recent contacts, share targets): [edge] before
 * the first item and after the last, [gap] between two items. Start and end follow the layout
 * direction, so right-to-left layouts are spaced the same way.
 */
class SharedAvatarItemDecoration(
    private val edge: Int = DisplayUtils.dp2px(16f),
    private val gap: Int = DisplayUtils.dp2px(12f),
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val start = if (position == 0) edge else 0
        val end = if (position == last) edge else gap
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(end, 0, start, 0)
        } else {
            outRect.set(start, 0, end, 0)
        }
    }
}
