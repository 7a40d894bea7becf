package com.fenrivel.android.im.uikit.component.face.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.im.uikit.util.ScreenUtil

/**
 * Even spacing around the cells of a face grid.
 */
class FaceItemDecoration(private val space: Int = ScreenUtil.getPxByDp(4f)) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
