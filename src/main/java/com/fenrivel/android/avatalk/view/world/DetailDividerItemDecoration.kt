package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider between the rows of a list (none after the last row). For a vertical list the line can
 * start [setMarginStart] px in from the start edge, e.g. to leave the avatar column free.
 * The line is the theme's list divider unless [setDrawable] gives another.
 */
class DetailDividerItemDecoration(context: Context, private val orientation: Int) :
    RecyclerView.ItemDecoration() {

    private var divider: Drawable
    private var marginStart = 0
    private val bounds = Rect()

    init {
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        divider = a.getDrawable(0) ?: ColorDrawable(Color.parseColor("#1F000000"))
        a.recycle()
    }

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    fun setMarginStart(margin: Int): DetailDividerItemDecoration {
        marginStart = margin
        return this
    }

    private fun size(): Int {
        val s = if (orientation == RecyclerView.VERTICAL) divider.intrinsicHeight else divider.intrinsicWidth
        return if (s > 0) s else 1
    }

    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position == RecyclerView.NO_POSITION || position >= state.itemCount - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size())
        } else {
            outRect.set(0, 0, size(), 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent, state)) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (orientation == RecyclerView.VERTICAL) {
                var left = parent.paddingLeft
                var right = parent.width - parent.paddingRight
                if (rtl) right -= marginStart else left += marginStart
                val bottom = bounds.bottom + Math.round(child.translationY)
                divider.setBounds(left, bottom - size(), right, bottom)
            } else {
                val right = bounds.right + Math.round(child.translationX)
                divider.setBounds(right - size(), parent.paddingTop, right, parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
    }
}
