/*
 * Draws a shape built by GameClipPath, fills it through a background hook and strokes its outline
 * as a border. onBoundsChange must run before anything is drawn. It sets up the border paint and
 * rebuilds the path from the bounds, len and round, then copies the adjustable corner and line
 * values onto the new path. The property setters keep their value on the drawable, push it to the
 * current path if there is one, and invalidate. draw clips to the path, lets subclasses paint the
 * background through onDrawBackground, then strokes the border over it.
 */
package com.fenrivel.android.widget_library.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

import com.fenrivel.android.widget_library.GameClipPath

open class ClipDrawable
    constructor(private val len:Float = 0f, private val round:Float = 0f, private val broderWidth:Float = 0f, private val broderColors:IntArray? = null) :
    Drawable() {

    // This stays null until the first bounds change, and draw skips all drawing while it is null.
    private var clipPath: GameClipPath? = null

    // This setter and the rbLine and minRound setters return early on an unchanged value, so
    // assigning the same value again does not redraw.
    var ltLine = 0F
        set(value) {
            if (field == value) {
                return
            }
            field = value
            clipPath?.ltLine = value
            invalidateSelf()
        }

    var rbLine = 0F
        set(value) {
            if (field == value) {
                return
            }
            field = value
            clipPath?.rbLine = value
            invalidateSelf()
        }

    var minRound = 0F
        set(value) {
            if (field == value) {
                return
            }
            field = value
            clipPath?.minRound = value
            invalidateSelf()
        }

    // The rtRound, lbRound and clipType setters have no equality check, so every assignment
    // invalidates. rtRound and lbRound both start from the constructor's round.
    var rtRound = round
        set(value) {
            field = value
            clipPath?.rtRound = value
            invalidateSelf()
        }

    var lbRound = round
        set(value) {
            field = value
            clipPath?.lbRound = value
            invalidateSelf()
        }

    var clipType = Path.FillType.EVEN_ODD
        set(value) {
            field = value
            clipPath?.updateType(value)
            invalidateSelf()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.style = Paint.Style.STROKE
        // In stroke style, a width of 0 draws a hairline.
        paint.strokeWidth = broderWidth
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Two or more colors make a diagonal gradient from the top-left to the bottom-right of the
        // bounds, mirrored beyond those ends. One color sets a solid color. With null or empty
        // colors the paint keeps whatever it had.
        broderColors?.let {
            if (broderColors.size >= 2) {
                paint.shader = LinearGradient(
                    bounds.left.toFloat(),
                    bounds.top.toFloat(),
                    bounds.right.toFloat(),
                    bounds.bottom.toFloat(),
                    it,
                    null,
                    Shader.TileMode.MIRROR
                )
            } else if (broderColors.isNotEmpty()) {
                paint.color = broderColors[0]
            }
        }

        // A new path is built on every bounds change, so values set through the properties are
        // copied onto it. Without this copy they would return to the constructor defaults.
        clipPath = GameClipPath(
            bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(),
            len,
            round
        )
        clipPath?.let {
            it.rtRound = rtRound
            it.lbRound = lbRound
            it.ltLine = ltLine
            it.rbLine = rbLine
            it.minRound = minRound
        }

    }


    override fun draw(canvas: Canvas) {
        val clipPath =  clipPath?: return
        val saveCount = canvas.save()
        // The border is stroked while the clip is active, so only the half of the stroke inside
        // the path shows. For example, a broderWidth of 4 leaves about 2 px visible.
        canvas.clipPath(clipPath)
        onDrawBackground(canvas)
        canvas.drawPath(clipPath, paint)
        canvas.restoreToCount(saveCount)
    }

    // This is an empty hook that runs inside the clip and before the border, so anything drawn
    // here appears under the border.
    open protected fun onDrawBackground(canvas: Canvas) {

    }


    // Alpha and color filter requests are ignored, and opacity is reported as UNKNOWN.
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }
}
