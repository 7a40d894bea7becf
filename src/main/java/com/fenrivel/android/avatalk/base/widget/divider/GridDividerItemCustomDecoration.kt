package com.fenrivel.android.avatalk.base.widget.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Gaps between the items of a grid (or a list): [horizontalSpace] px between columns and
 * [verticalSpace] px between rows, none on the outer edges, painted in [color] (nothing is drawn
 * for a transparent colour). [bottomMargin] adds room below the last row.
 */
open class GridDividerItemCustomDecoration(
    val horizontalSpace: Int,
    val verticalSpace: Int,
    val color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        this.color = this@GridDividerItemCustomDecoration.color
    }

    @set:JvmName("assignBottomMargin")
    var bottomMargin: Int = 0

    fun setBottomMargin(margin: Int) {
        bottomMargin = margin
    }

    private fun spanCount(parent: RecyclerView): Int = when (val lm = parent.layoutManager) {
        is GridLayoutManager -> lm.spanCount
        is StaggeredGridLayoutManager -> lm.spanCount
        else -> 1
    }

    private fun isVertical(parent: RecyclerView): Boolean = when (val lm = parent.layoutManager) {
        is LinearLayoutManager -> lm.orientation == RecyclerView.VERTICAL
        is StaggeredGridLayoutManager -> lm.orientation == RecyclerView.VERTICAL
        else -> true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val spans = spanCount(parent)
        val lm = parent.layoutManager
        val spanIndex: Int
        val spanSize: Int
        val group: Int
        when (lm) {
            is GridLayoutManager -> {
                val lookup = lm.spanSizeLookup
                spanIndex = lookup.getSpanIndex(position, spans)
                spanSize = lookup.getSpanSize(position)
                group = lookup.getSpanGroupIndex(position, spans)
            }
            is StaggeredGridLayoutManager -> {
                val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                spanIndex = if (params.isFullSpan) 0 else params.spanIndex
                spanSize = if (params.isFullSpan) spans else 1
                group = position / spans
            }
            else -> {
                spanIndex = 0
                spanSize = 1
                group = position
            }
        }
        val lastGroup = when (lm) {
            is GridLayoutManager -> lm.spanSizeLookup.getSpanGroupIndex(count - 1, spans)
            else -> (count - 1) / spans
        }
        val vertical = isVertical(parent)
        // Across the spans: each item takes its share so that all columns stay the same width.
        val crossSpace = if (vertical) horizontalSpace else verticalSpace
        val start = spanIndex * crossSpace / spans
        val end = crossSpace - (spanIndex + spanSize) * crossSpace / spans
        // Along the scroll direction: a gap before every row but the first.
        val mainSpace = if (vertical) verticalSpace else horizontalSpace
        val before = if (group > 0) mainSpace else 0
        val after = if (group == lastGroup) bottomMargin else 0
        if (vertical) {
            outRect.set(start, before, end, after)
        } else {
            outRect.set(before, start, after, end)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (android.graphics.Color.alpha(color) == 0) return
        val rect = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, rect)
            // the decorated bounds minus the child itself are the gaps around it
            c.drawRect(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), child.top.toFloat(), paint)
            c.drawRect(rect.left.toFloat(), child.bottom.toFloat(), rect.right.toFloat(), rect.bottom.toFloat(), paint)
            c.drawRect(rect.left.toFloat(), child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), rect.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
