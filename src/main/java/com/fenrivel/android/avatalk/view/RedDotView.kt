/*
 * Wraps an inflated layout_red_dot view that pairs a text view with an unread dot, and exposes
 * setters for the text color, the typeface and the dot's visibility.
 */
package com.fenrivel.android.avatalk.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fenrivel.android.avatalk.R

class RedDotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val textView: TextView
    private val dot: View

    init {
        // Inflated with no parent, so the root's layout_ attributes are dropped and addView gives
        // it this FrameLayout's default match-parent params.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_red_dot, null, false)
        textView = view.findViewById(R.id.event)
        dot = view.findViewById(R.id.unread)
        addView(view)
    }

    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }

    fun displayDot(display: Boolean) {
        dot.visibility = if (display) View.VISIBLE else View.GONE
    }

    fun setTextViewTypeface(typeface: Typeface) {
        textView.typeface = typeface
    }
}
