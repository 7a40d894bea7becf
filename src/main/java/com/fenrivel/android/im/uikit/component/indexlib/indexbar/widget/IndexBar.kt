package com.fenrivel.android.im.uikit.component.indexlib.indexbar.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The A-Z (and #) index along a contact list; onIndexPressed gets the letter under the finger.
 */
class IndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var indexes: List<String> = ('A'..'Z').map { it.toString() } + "#"
    var onIndexPressed: ((String) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (indexes.isEmpty()) return
        val cell = height.toFloat() / indexes.size
        paint.textSize = cell * 0.7f
        indexes.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, cell * i + cell * 0.8f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (indexes.isEmpty() || height == 0) return false
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            val i = (event.y / height * indexes.size).toInt().coerceIn(0, indexes.size - 1)
            onIndexPressed?.invoke(indexes[i])
        }
        return true
    }
}
