/*
 * Lays children out left to right and starts a new row when the running width would pass the
 * RecyclerView's width. Items beyond maxLine rows are hidden. Each layout pass rebuilds every
 * position from 0, and currentLineNum is the state it shares with isOverMax. Auto-measure lets the
 * RecyclerView size itself around the wrapped rows.
 */
package com.fenrivel.android.avatalk.mvvm.dao.ui.layoutmanager

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FlowLayoutManager constructor(
    val gap: Int,//横向上各个子View之间的距离
    val top: Int? = null, //纵向上各个子View之间的距离
    // -1代表无限行
    val maxLine: Int = -1
) : RecyclerView.LayoutManager() {

    /**
     * Zero-based index of the row being filled, which is reset at the start of each pass.
     */
    var currentLineNum: Int = 0//当前行数

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        //清除所有子View
        detachAndScrapAttachedViews(recycler)
        //标记当前行数
        currentLineNum = 0
        //子View的数量
        val itemCount = itemCount
        //行宽
        var lineWidth = 0
        //行高
        var lineHeight = 0
        //偏移
        var offset = 0
        for (index in 0 until itemCount) {
            // Every item is fetched and laid out in one pass, because this manager does not
            // override scrolling.
            val itemView = recycler.getViewForPosition(index)
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            // These margins overwrite any margins from the item layout, and the vertical margin
            // falls back to gap when top is null.
            params.leftMargin = gap
            params.topMargin = top ?: gap
            //添加View到RecyclerView
            addView(itemView)
            // Measuring must come after addView and after the margins are set, so the measured
            // size accounts for them.
            measureChildWithMargins(itemView, 0, 0)
            val leftMargin = params.leftMargin
            val rightMargin = params.rightMargin
            val topMargin = params.topMargin
            val bottomMargin = params.bottomMargin
            //获取测量大小
            val width = getDecoratedMeasuredWidth(itemView) + leftMargin + rightMargin
            val height = getDecoratedMeasuredHeight(itemView) + topMargin + bottomMargin
            //累计行宽,这样方便获取一行能放得下多少个View
            lineWidth += width
            // Example with a row width of 300, gap 10 and items 120 wide: the 130-wide slots fill
            // to 130 and then 260, and the third slot reaches 390, so that item wraps.
            if (lineWidth <= getWidth()) {
                //当前行未占满
                if (isOverMax()) {
                    //超出最大限制,隐藏View
                    itemView.visibility = View.GONE
                } else {
                    //使用累计行宽获取当前View的属于当前行的位置
                    val left = lineWidth - width + leftMargin
                    //获取累计高度
                    val top = offset + topMargin
                    //布局View,顺延至viewHolder
                    layoutDecorated(
                        itemView,
                        left,
                        top,
                        lineWidth - rightMargin,
                        offset + height - bottomMargin
                    )
                    //获取当前行最高的View
                    lineHeight = if (height > lineHeight) height else lineHeight
                    // Visibility is set on every pass because recycled views may still be GONE
                    // from an earlier pass.
                    itemView.visibility = View.VISIBLE
                }
            } else {
                //一行已占满,需要换行
                //累计行数
                currentLineNum++
                if (isOverMax()) {
                    //超出最大限制,隐藏View
                    itemView.visibility = View.GONE
                } else {
                    //重置行宽为View的宽
                    lineWidth = width
                    //当前行的第一个View
                    if (lineHeight == 0) lineHeight = height
                    //累计高度,依次叠加,即累计每行最高View的高度
                    offset += lineHeight
                    //新行的行高从当前View的高开始
                    lineHeight = height
                    //注意,需要换行时,顺延下一行的第一个view的左部距离为0
                    val left = leftMargin
                    //获取累计高度
                    val top = offset + topMargin
                    //布局View
                    layoutDecorated(
                        itemView,
                        left,
                        top,
                        width - rightMargin,
                        offset + height - bottomMargin
                    )
                    // The new row's lineWidth starts at this item's width, so the next item is
                    // placed right after it.
                    itemView.visibility = View.VISIBLE
                }
            }
        }
    }

    //增加"最大行数是否超出"判断
    fun isOverMax(): Boolean {
        // A maxLine of -1 or 0 means there is no limit; with maxLine 2, rows 0 and 1 are shown and
        // items are hidden once currentLineNum reaches 2.
        return maxLine != -1 && maxLine != 0 && currentLineNum + 1 > maxLine
    }
}
