package com.fenrivel.android.widget_library

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.fenrivel.android.avatalk.base.ext.isRtl

/**
 * Mirrors the view horizontally when the layout reads right to left, so arrows and directional
 * art point the right way; left to right it is shown as drawn.
 */
fun View.autoRTL() {
    scaleX = if (isRtl()) -1f else 1f
}

/** Shows the view, or takes it out of the layout (GONE). */
fun View.mShow(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** Whether the view is VISIBLE; setting false makes it GONE. */
var View.mIsVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/** A color of the view's theme. */
fun View.compatColor(@ColorRes color: Int): Int = ContextCompat.getColor(context, color)

/** A drawable of the view's theme. */
fun View.compatDrawable(@DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(context, drawable)
