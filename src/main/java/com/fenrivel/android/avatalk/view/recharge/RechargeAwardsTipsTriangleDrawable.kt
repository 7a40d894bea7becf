/*
 * Fills a right triangle in one fixed colour inside its bounds, with the right-angle corner at the
 * top-left, or at the top-right when isRtl is set. onBoundsChange rebuilds the path, draw fills
 * it, and setAlpha changes the paint's alpha. Colour filters are ignored.
 */
package com.fenrivel.android.avatalk.view.recharge

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils

/**
 * isRtl is read only in onBoundsChange, so a change takes effect at the next bounds change.
 */
class RechargeAwardsTipsTriangleDrawable(var isRtl: Boolean = false) : Drawable() {
    private var mPaint: Paint?= null
    private var mBounds: Rect? = null
    private var mPath: Path?= null
    private var mAlpha = 0
    init {
        mPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ResourcesUtils.getColor(R.color.color_FFCC18)
        }
        mPath = Path()
    }

    /**
     * Path points are relative to 0,0, not to bounds.left or top. For example, 20x10 bounds give
     * (0,0),(20,0),(0,10) in LTR and (0,0),(20,0),(20,10) in RTL.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        mBounds = bounds
        mPath?.reset()
        if (isRtl) {
            mPath?.moveTo(0f, 0f)
            mPath?.lineTo(bounds.width().toFloat(), 0f)
            mPath?.lineTo(bounds.width().toFloat(), bounds.height().toFloat())
        } else {
            mPath?.moveTo(0f, 0f)
            mPath?.lineTo(bounds.width().toFloat(), 0f)
            mPath?.lineTo(0f, bounds.height().toFloat())
        }
        mPath?.close()
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // Nothing is drawn until bounds have been set at least once.
        mBounds?.let {  _ ->
            mPath?.let {
                canvas.drawPath(it, mPaint!!)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        this.mAlpha = alpha;
        mPaint?.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * Always reports TRANSLUCENT, whatever the current alpha.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

}
