/*
 * A GradientDrawable with padding that can be set explicitly. After setPadding, getPadding reports
 * that rectangle and returns true. Before that, it uses GradientDrawable's own padding.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.view

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable

class PaddingGradientDrawable : GradientDrawable() {
    var mPadding: Rect? = null

    override fun getPadding(padding: Rect): Boolean {
        if (mPadding != null) {
            padding.set(mPadding!!)
            return true
        }
        return super.getPadding(padding)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (mPadding == null) {
            mPadding = Rect()
        }
        mPadding?.set(left, top, right, bottom)
        invalidateSelf()
    }
}
