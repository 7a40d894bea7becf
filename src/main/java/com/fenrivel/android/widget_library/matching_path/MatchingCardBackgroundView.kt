/*
 * A ConstraintLayout that clips its canvas to the card outline built by MatchingCardClipPath.
 */
package com.fenrivel.android.widget_library.matching_path

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class MatchingCardBackgroundView : ConstraintLayout {
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attr: AttributeSet?) : this(context,attr,0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int):super(context, attr, defStyleAttr)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The clip is set after super.onDraw, so only drawing that comes later on this canvas is
        // clipped.
        canvas?.clipPath(MatchingCardClipPath.getMyPath(this))
    }

}
