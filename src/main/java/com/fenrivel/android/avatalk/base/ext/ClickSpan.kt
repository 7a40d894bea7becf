/*
 * Span that draws its text in the given colour, drops the underline ClickableSpan draws by
 * default, and runs the optional lambda on click.
 */
package com.fenrivel.android.avatalk.base.ext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ClickSpan(
    val color: Int,
    val clickLisener: (() -> Unit)? = null)
    : ClickableSpan() {
    override fun onClick(v: View) {
        clickLisener?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }

}
