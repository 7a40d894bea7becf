package com.fenrivel.android.widget_library.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a vertical game list: 16dp on both sides of every row, 12dp between rows and above
 * the first one.
 */
class GamePaddingDecoration(
    private val horizontalDp: Float = 16f,
    private val verticalDp: Float = 12f
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        val horizontal = (horizontalDp * density + 0.5f).toInt()
        val vertical = (verticalDp * density + 0.5f).toInt()
        outRect.left = horizontal
        outRect.right = horizontal
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) vertical else 0
        outRect.bottom = vertical
    }
}
