package com.fenrivel.android.widget_library.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a matching grid: [spaceDp] between columns and rows, none on the
 * outer edges. Without a GridLayoutManager every cell just gets the gap below it.
 */
class GameMatchingGridDivider(private val spaceDp: Float = 8f) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = (spaceDp * view.resources.displayMetrics.density + 0.5f).toInt()
        val position = parent.getChildAdapterPosition(view)
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (position < 0 || spanCount <= 1) {
            outRect.bottom = space
            return
        }
        val column = position % spanCount
        // Each cell gives up the same total width, so the columns stay equally wide.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        if (position >= spanCount) outRect.top = space
    }
}
