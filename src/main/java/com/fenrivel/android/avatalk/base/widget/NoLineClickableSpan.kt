/*
 * Clickable text span drawn in the paint's link color without underline; onClick does nothing, so
 * subclasses override it.
 */
package com.fenrivel.android.avatalk.base.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Describe: 无下划线的点击Span
 */
open class NoLineClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {

    }
}
