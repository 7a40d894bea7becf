package com.fenrivel.android.avatalk.base.widget.medal.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.utils.DisplayUtils

/**
 * Gap between the medal icons of a horizontal list; none after the last icon. The gap sits on
 * the end side, so it follows right-to-left layouts.
 */
class MedalWallHeaderEntryDecoration(private val spacePx: Int = DisplayUtils.dp2px(4f)) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION || position >= count - 1) return
        if (ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            outRect.left = spacePx
        } else {
            outRect.right = spacePx
        }
    }
}
