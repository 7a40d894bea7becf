package com.fenrivel.android.avatalk.view.message

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.fenrivel.android.avatalk.base.utils.DisplayUtils

/**
 * Fixed-size downward triangle with a white fill and gray lines on the two slanted sides only.
 */
class DownBorderArrow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var mPaint = Paint()
    var mPaintBorder = Paint()
    val path = Path()
    val point1 = PointF(0f, 0f)
    val point2 = PointF(SIZE_BG.toFloat(), 0f)
    /**
     * Apex sits at the bottom centre; if SIZE_BG were 30 px, it would be at (15, 30).
     */
    val point3 = PointF(SIZE_BG.toFloat() / 2, SIZE_BG.toFloat())

    init {
        mPaint.color = Color.WHITE
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true
        mPaintBorder.color = Color.GRAY
        mPaintBorder.isAntiAlias = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's specs and is always a SIZE_BG square.
        setMeasuredDimension(SIZE_BG, SIZE_BG)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        path.lineTo(point1.x, point1.y)
        path.lineTo(point2.x, point2.y)
        path.lineTo(point3.x, point3.y)
        path.close()
        canvas?.drawPath(path, mPaint)
        // The top edge gets no border line; only the two slanted sides are stroked.
        canvas?.drawLine(point1.x, point1.y, point3.x, point3.y, mPaintBorder)
        canvas?.drawLine(point3.x, point3.y, point2.x, point2.y, mPaintBorder)

    }

    companion object {
        val SIZE_BG = DisplayUtils.dp2px(10f)
    }
}
