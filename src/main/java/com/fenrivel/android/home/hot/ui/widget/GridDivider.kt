package com.fenrivel.android.home.hot.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.utils.DisplayUtils

/**
 * Even gaps between the cells of a grid: every column gets the same share of the gaps between
 * columns (none at the outer edges), and every row but the first is set apart from the one above.
 */
class GridDivider(
    private val horizontalGap: Int = DisplayUtils.dp2px(8f),
    private val verticalGap: Int = DisplayUtils.dp2px(12f)
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // Column c gets c/n of a gap on its start side and (n-1-c)/n on its end side, so all cells
        // keep the same width.
        outRect.left = column * horizontalGap / spanCount
        outRect.right = horizontalGap - (column + 1) * horizontalGap / spanCount
        outRect.top = if (position >= spanCount) verticalGap else 0
    }
}
