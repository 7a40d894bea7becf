package com.fenrivel.android.avatalk.mvvm.hall.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.utils.DisplayUtils

/**
 * Gap between the winners' heads in the PK result's horizontal row: every head but the first
 * starts [spaceDp] dp after its neighbour.
 */
class PKHeadWinSpaceItemDecoration(private val spaceDp: Float = 8f) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = DisplayUtils.dp2px(spaceDp)
        }
    }
}
