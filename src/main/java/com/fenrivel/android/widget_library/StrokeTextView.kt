package com.fenrivel.android.widget_library

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text with an outline: the text's layout is drawn once more in stroke style under the normal
 * fill. 1dp of black by default; a stroke width of 0 draws plain text.
 */
open class StrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var outlineWidth = resources.displayMetrics.density
    private var outlineColor = Color.BLACK

    fun setStrokeWidth(width: Float) {
        outlineWidth = width
        invalidate()
    }

    fun setStrokeColor(color: Int) {
        outlineColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        if (outlineWidth > 0f && textLayout != null) {
            val p = paint
            val style = p.style
            val color = p.color
            val width = p.strokeWidth
            p.style = Paint.Style.STROKE
            p.strokeWidth = outlineWidth
            p.color = outlineColor
            canvas.save()
            canvas.translate(compoundPaddingLeft.toFloat(), totalPaddingTop.toFloat())
            textLayout.draw(canvas)
            canvas.restore()
            p.style = style
            p.strokeWidth = width
            p.color = color
        }
        super.onDraw(canvas)
    }
}
