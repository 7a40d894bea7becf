/*
 * Lays out RecyclerView items left to right and wraps to a new row once the running row width
 * passes the RecyclerView's width. Rows past an optional row limit are hidden. Each layout pass
 * scraps every child and then measures and places all items from position 0. currentLineNum counts
 * rows during that pass, and isOverMax reads it. Every item's left margin is forced to gap, and
 * its top margin to top, or to gap when top is null.
 */
package com.fenrivel.android.avatalk.base.widget.layoutmanager

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class FlowLayoutManager(
    val gap: Int,
    val top: Int? = null,
    val maxLine: Int = -1
) : RecyclerView.LayoutManager() {

  /**
   * Zero-based index of the row being placed; reset at the start of each layout pass.
   */
  var currentLineNum = 0

  override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
    return RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
  }

  override fun isAutoMeasureEnabled(): Boolean {
    return true
  }

  override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
    // Every pass rebuilds all children from scratch, so existing views go to the scrap first.
    detachAndScrapAttachedViews(recycler)
    currentLineNum = 0
    val itemCount = itemCount
    // 当前行布局的宽高
    var curLineWidth = 0
    var curLineHeight = 0
    // 当前所有行的累加高度
    var accHeight = 0
    // 逐个加入子View
    for (i in 0 until itemCount) {
      val child = recycler.getViewForPosition(i)
      val lp = child.layoutParams as RecyclerView.LayoutParams
      lp.leftMargin = gap
      lp.topMargin = top ?: gap
      addView(child)
      // 调用测量方法，但onLayoutChildren中不需要处理margin高度，所以都传0
      measureChildWithMargins(child, 0, 0)
      val l = lp.leftMargin
      val t = lp.topMargin
      val itemWidth = getDecoratedMeasuredWidth(child) + l + lp.rightMargin
      val itemHeight = getDecoratedMeasuredHeight(child) + t + lp.bottomMargin
      // 累加当前行的宽
      curLineWidth += itemWidth
      // 当前child的宽高在当前行放得下，组装下一个的宽高
      if (curLineWidth <= width || curLineWidth == itemWidth) {
        // 将child放入布局中
        if (isOverMax()) {
          child.visibility = View.GONE
        } else {
          // The left edge is the row width before this item, plus its left margin.
          layoutDecorated(
              child,
              l + (curLineWidth - itemWidth),
              t + accHeight,
              curLineWidth - lp.rightMargin,
              accHeight + itemHeight - lp.bottomMargin
          )
          // 累加当前行的高
          curLineHeight = Math.max(curLineHeight, itemHeight)
          child.visibility = View.VISIBLE
        }
      } else {
        // 布局行数+1
        currentLineNum++
        if (isOverMax()) {
          child.visibility = View.GONE
        } else {
          // If no height was recorded for the finished row, the new item's own height is used as
          // the row step.
          if (curLineHeight == 0) {
            curLineHeight = itemHeight
          }
          // 当前布局累加高度
          accHeight += curLineHeight
          // 将child放置新的一行
          layoutDecorated(
              child,
              l,
              t + accHeight,
              itemWidth - lp.rightMargin,
              accHeight + itemHeight - lp.bottomMargin
          )
          child.visibility = View.VISIBLE
          // 赋值并设置新行宽高为当前child宽高
          curLineWidth = itemWidth
          curLineHeight = itemHeight
        }
      }
    }
  }

  // maxLine 为 -1 或 0 时不限制行数
  fun isOverMax(): Boolean {
    // Example: maxLine 2 shows rows 0 and 1; row index 2 gives 3 > 2, so its items are set GONE.
    return if (maxLine != -1 && maxLine != 0) {
      currentLineNum + 1 > maxLine
    } else {
      false
    }
  }
}
