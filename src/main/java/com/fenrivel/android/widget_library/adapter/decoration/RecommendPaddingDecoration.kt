package com.fenrivel.android.widget_library.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the search page's history and recommendation list: 16dp on both sides and 8dp under
 * every section.
 */
class RecommendPaddingDecoration(
    private val horizontalDp: Float = 16f,
    private val bottomDp: Float = 8f
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        val horizontal = (horizontalDp * density + 0.5f).toInt()
        outRect.left = horizontal
        outRect.right = horizontal
        outRect.bottom = (bottomDp * density + 0.5f).toInt()
    }
}
