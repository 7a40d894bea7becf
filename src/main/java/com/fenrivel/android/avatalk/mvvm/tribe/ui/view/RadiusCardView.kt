/*
 * Draws a CardView whose four corners can each have their own radius, read from the RadiusCardView
 * XML attributes. Construction sets CardView's own uniform radius to zero and loads the four
 * values. Each onDraw then clips the canvas to a rounded rectangle built from them before the
 * normal drawing runs.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.fenrivel.android.avatalk.R

class RadiusCardView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {
    // Corner radii in pixels, resolved from dimension attributes. An absent attribute gives 0,
    // which is a square corner.
    private var tlRadius: Float
    private var trRadius: Float
    private var blRadius: Float
    private var brRadius: Float

    // The clip is applied before super.onDraw so that the card's content is drawn only inside the
    // rounded shape.
    override fun onDraw(canvas: Canvas?) {
        val clipPath = Path()
        val rect = rectF
        // addRoundRect takes x/y radius pairs clockwise from the top-left, so bottom-right comes
        // before bottom-left. Each corner is circular because both values in its pair are equal.
        clipPath.addRoundRect(
            rect, floatArrayOf(
                tlRadius, tlRadius,
                trRadius, trRadius,
                brRadius, brRadius,
                blRadius, blRadius
            ), Path.Direction.CW
        )
        canvas?.clipPath(clipPath, Region.Op.INTERSECT)
        super.onDraw(canvas)
    }

    // Covers the view's visible drawing area as float coordinates, offset by its scroll position.
    val rectF: RectF
        get() {
            val rect = Rect()
            getDrawingRect(rect)
            return RectF(rect)
        }

    init {
        // Setting the built-in radius to zero leaves the per-corner clip as the only rounding.
        radius = 0f
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView)
        tlRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_topLeftRadiu, 0f)
        trRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_topRightRadiu, 0f)
        blRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_bottomLeftRadiu, 0f)
        brRadius =
            typedArray.getDimension(R.styleable.RadiusCardView_rcv_bottomRightRadiu, 0f)
        typedArray.recycle()
        background = ColorDrawable()
    }
}
