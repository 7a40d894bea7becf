/*
 * Lays out RecyclerView items left to right in rows that wrap when the next item would pass the
 * RecyclerView width. On every layout pass, onLayoutChildren scraps all attached views and then
 * walks every adapter position in order. For each item it sets a left margin of gap and a top
 * margin of top, or gap when top is null, then measures the item and places it on the current row
 * or a new one. The row counter currentLineNum is reset at the start of each pass and read by
 * isOverMax, so once the row limit is passed the remaining items are set to GONE instead of being
 * placed.
 */
package com.fenrivel.android.share_library.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class FlowLayoutManager
/** @param gap item 之间的水平间距；
 * top item 的上边距, 不传默认等于gap
 * */
constructor(val gap:Int
                          ,val top: Int? = null,
                          val maxLine:Int = -1
) : RecyclerView.LayoutManager() {
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    // Returning true lets RecyclerView size itself from the bounds of the children placed in
    // onLayoutChildren, so a wrap_content height follows the rows.
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    // Zero-based index of the row being filled; every wrap increments it, including wraps for
    // items that end up hidden.
    var currentLineNum = 0
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // 先把所有的View全部从RecyclerView中detach掉，然后标记为“等待复用”
        // 在填充时，当调用layoutManager的addView和remove方法时，被标记的View又被重新attach
        detachAndScrapAttachedViews(recycler)
        currentLineNum = 0

        val itemCount = itemCount
        var lineWidth = 0
        var lineHeight = 0
        var offsetY = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            val lp = view.layoutParams as RecyclerView.LayoutParams

            // 设置 leftMargin topMargin
            lp.leftMargin = gap
            lp.topMargin = top ?: gap

            addView(view)
            measureChildWithMargins(view, 0, 0) // 相当于自动测量，包含margin

            val leftMargin = lp.leftMargin
            val topMargin = lp.topMargin

            val measuredWidth =
                getDecoratedMeasuredWidth(view) + leftMargin + lp.rightMargin
            val measuredHeight =
                getDecoratedMeasuredHeight(view) + topMargin + lp.bottomMargin
            // Worked case: with width 300, gap 10 and children 80 wide with no right margin, each
            // item takes 90, so the running totals 90, 180 and 270 fit, and the fourth item
            // reaches 360 and wraps.
            lineWidth += measuredWidth

            if (lineWidth <= width) {
                if (isOverMax()) {
                    view.visibility = View.GONE
                } else {
                    // 横向摆放
                    layoutDecorated(
                        view,
                        lineWidth - measuredWidth + leftMargin,
                        offsetY + topMargin,
                        lineWidth - lp.rightMargin,
                        offsetY + measuredHeight - lp.bottomMargin
                    )
                    lineHeight = max(lineHeight, measuredHeight)
                    // Visibility is set back to VISIBLE because a reused view may still be GONE
                    // from an earlier pass.
                    view.visibility = View.VISIBLE
                }
            } else {
                currentLineNum ++
                if (isOverMax()) {
                    view.visibility = View.GONE
                } else {
                    //换行摆放
                    if (lineHeight == 0) {
                        lineHeight = measuredHeight
                    }
                    offsetY += lineHeight
                    layoutDecorated(
                        view,
                        leftMargin,
                        offsetY + topMargin,
                        measuredWidth - lp.rightMargin,
                        offsetY + measuredHeight - lp.bottomMargin
                    )
                    view.visibility = View.VISIBLE
                    lineWidth = measuredWidth
                    lineHeight = measuredHeight
                }
            }
        }
    }

    fun isOverMax():Boolean {
        // Both -1 and 0 mean no limit; with maxLine 2, rows 0 and 1 are shown, and row index 2
        // gives 3 > 2, so it is hidden.
        return if (maxLine == -1 || maxLine == 0) {
            false
        }else currentLineNum + 1 > maxLine
    }


}
