package com.fenrivel.android.avatalk.base.widget.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of [spacing] px in [color] between the items of a list laid out in [orientation]
 * (RecyclerView.VERTICAL or HORIZONTAL); after the last item too when [showLastDivider].
 */
open class LinearDividerItemDecoration @JvmOverloads constructor(
    context: Context?,
    val orientation: Int,
    val spacing: Int,
    val color: Int,
    val showLastDivider: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        this.color = this@LinearDividerItemDecoration.color
    }

    private fun hasDividerAfter(position: Int, parent: RecyclerView): Boolean {
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && (showLastDivider || position < count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDividerAfter(parent.getChildAdapterPosition(view), parent)) {
            outRect.setEmpty()
            return
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, spacing)
        } else {
            outRect.set(0, 0, spacing, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (spacing <= 0 || android.graphics.Color.alpha(color) == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDividerAfter(parent.getChildAdapterPosition(child), parent)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == RecyclerView.VERTICAL) {
                val top = child.bottom + params.bottomMargin + child.translationY
                c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + spacing, paint)
            } else {
                val left = child.right + params.rightMargin + child.translationX
                c.drawRect(left, parent.paddingTop.toFloat(), left + spacing, (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
