package com.fenrivel.android.avatalk.mvvm.gamecenter.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.utils.DisplayUtils

/**
 * The spacing between the cards of the game list grid: space on every side of each item.
 */
class ItemDecorationSpace(private val space: Int = DisplayUtils.dp2px(6f)) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
