/*
 * Clips the canvas like MatchingCardBackgroundView, but with the card outline flipped upside down
 * so its peak points down.
 */
package com.fenrivel.android.widget_library.matching_path

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 裁剪路径上下翻转
 */
class MatchingCardBackgroundView2 : ConstraintLayout {
    /**
     * One matrix is kept and reset by setScale on each draw, which avoids allocating a new one per
     * frame.
     */
    private val mMatrix = Matrix()
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int):super(context, attr, defStyleAttr)
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attr: AttributeSet?) : this(context,attr,0)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val tdPath = MatchingCardClipPath.getMyPath(this)
        // Scaling y by -1 around the centre maps y to height - y, so the peak at y = 0 moves to y
        // = height.
        mMatrix.setScale(1f, -1f, width / 2F, height / 2F)
        tdPath.transform(mMatrix)
        canvas?.clipPath(tdPath)
    }
}
