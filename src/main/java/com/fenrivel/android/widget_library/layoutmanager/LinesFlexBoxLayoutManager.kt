/*
 * Limits a FlexboxLayoutManager to at most maxLines flex lines. It drops every line past the limit
 * from the list the base class returns, so the extra lines are not laid out. A maxLines of 0 or
 * less means no limit.
 */
package com.fenrivel.android.widget_library.layoutmanager

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

/*
flexboxlayout 弹性布局中，限制行数
 */
class LinesFlexBoxLayoutManager(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FlexboxLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    //视图中最多显示的行数
    @set:JvmName("assignMaxLines")
    var maxLines: Int = 0

    /**
     * The property setter is renamed to assignMaxLines on the JVM, so this function supplies the
     * conventional setMaxLines name without a signature clash.
     */
    fun setMaxLines(value: Int) {
        maxLines = value
    }

    /**
     * 内部要显示的行数，如果超过[maxLines]限制条数，则直接移除超出的行不展示
     */
    override fun getFlexLinesInternal(): List<FlexLine> {
        val allItems = super.getFlexLinesInternal()
        val lineCount = allItems.size
        // Example: maxLines 2 with 5 lines clears subList(2, 5), which removes 3 lines from the
        // returned list. A limit of 0, or one at or above the count, leaves the list untouched.
        if (maxLines in 1..(lineCount-1)) {
            allItems.subList(maxLines, lineCount).clear()
        }
        return allItems
    }

}
