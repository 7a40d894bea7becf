/*
 * Keeps one RollingColumn per character of the shown text and passes text, progress, roll
 * direction and drawing on to every column. The total width is the sum of the column widths, and
 * the height is the tallest column. All columns share one TextPaint, so setTextSize changes them
 * all.
 */
package com.fenrivel.android.avatalk.base.widget.rollingnumber

import android.graphics.Canvas
import android.text.TextPaint
import kotlin.math.abs

class RollingColumnManager(private val textPaint: TextPaint) {
    private val columnList = mutableListOf<RollingColumn>()

    fun setText(text: String) {
        //如果原本位數不足，新增Column
        val addCount = text.length - columnList.size
        if (addCount > 0) {
            for (i in 0..<addCount) {
                columnList.add(RollingColumn(textPaint))
            }
        } else if (addCount < 0) {
            //移除過多的Column
            for (i in 0..<abs(addCount)) {
                // Surplus columns are dropped from the front, so the rightmost columns are kept.
                // Going from "1234" to "99" keeps the last two, which then receive '9' and '9'.
                columnList.removeFirst()
            }
        }

        for (index in text.indices) {
            //設置每一個Column的文字
            columnList[index].setText(text[index])
        }
    }

    fun getText(): String {
        return StringBuilder().apply {
            for (column in columnList) {
                append(column.getText())
            }
        }.toString()
    }

    /**
     * The translations add up on the canvas and are not undone here, so callers must save and
     * restore the canvas around this call.
     */
    fun onDraw(canvas: Canvas) {
        for (column in columnList) {
            column.onDraw(canvas)
            //移動到下一個Column的起始位置
            canvas.translate(column.getWidth().toFloat(), 0f)
        }
    }

    fun getWidth(): Int {
        var sumOfWidth = 0

        //所有Column的寬度總和
        for (column in columnList) {
            sumOfWidth += column.getWidth()
        }

        return sumOfWidth
    }

    fun getHeight(): Int {
        //最高column的高度
        val maxHeight: Int = columnList.maxOfOrNull { it.getHeight() } ?: 0
        return maxHeight
    }

    fun setTextSize(textSize: Float) {
        this.textPaint.textSize = textSize
    }

    fun setProgress(progress: Float) {
        for (column in columnList) {
            column.setProgress(progress)
        }
    }

    fun setRollingUp(isUp: Boolean) {
        for (column in columnList) {
            column.setRollingUp(isUp)
        }
    }
}
