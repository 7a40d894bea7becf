package com.fenrivel.android.avatalk.ui.goldcoin.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the horizontal payment-type row: EDGE_DP before the first and after the last item,
 * GAP_DP between items (mirrored in RTL).
 */
class RechargeTypeDecoration : RecyclerView.ItemDecoration() {

    companion object {
        private const val EDGE_DP = 16
        private const val GAP_DP = 8
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val density = view.resources.displayMetrics.density
        val start = ((if (position == 0) EDGE_DP else GAP_DP / 2) * density).toInt()
        val end = ((if (position == state.itemCount - 1) EDGE_DP else GAP_DP / 2) * density).toInt()
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(end, 0, start, 0)
        } else {
            outRect.set(start, 0, end, 0)
        }
    }
}
