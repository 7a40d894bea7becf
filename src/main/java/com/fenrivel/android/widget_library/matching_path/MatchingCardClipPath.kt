/*
 * Builds a closed card outline sized to the view. Below y = mH it is a rectangle with rounded
 * corners, and above it a triangle rises to a peak at the top centre. Each call returns a new
 * Path.
 */
package com.fenrivel.android.widget_library.matching_path

import android.graphics.Path
import android.view.View

object MatchingCardClipPath {
    /**
     * 圆角
     */
    private const val conner = 10f
    /**
     * The y at which the side edges end and the sloped edges up to the peak begin.
     */
    private const val mH = 61f

    /**
     * 圆角
     */
    private const val conner4 = 0f

    fun getMyPath(view: View): Path {
        val path = Path()
        path.reset()
        path.moveTo(0f, (view.getHeight() - conner).toFloat())
        path.lineTo(0f, (mH + conner).toFloat())
        // With conner 10 and mH 61, this corner curves from (0, 71) to (10, 61) with its control
        // point at (0, 61).
        path.quadTo(0f, mH, conner, mH)
        path.lineTo(view.getWidth() / 2f, 0F)
        path.lineTo((view.getWidth() - conner).toFloat(), mH)
        // Because conner4 is 0, each control point lies exactly on the view's corner, here (width,
        // 61).
        path.quadTo((view.getWidth() - conner4).toFloat(), mH, (view.getWidth()).toFloat(), (mH + conner).toFloat())
        path.lineTo((view.getWidth()).toFloat(), (view.getHeight() - conner).toFloat())
        path.quadTo(
            (view.getWidth() - conner4).toFloat(), (view.getHeight() -
                    conner4).toFloat(), (view.getWidth() - conner).toFloat(), view.getHeight().toFloat()
        )
        path.lineTo(conner, view.getHeight().toFloat())
        path.quadTo(0f, (view.getHeight() - conner4), 0f, (view.getHeight() - conner))
        path.close()
        return path
    }
}
