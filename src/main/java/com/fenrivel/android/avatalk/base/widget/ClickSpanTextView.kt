/*
 * A text view that treats a touch on a clickable span as a long click when it is held longer than
 * 500 ms, instead of letting the span handle it as a tap. It also notifies viewChangeListener
 * after every size change.
 */
package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.text.Spannable
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

/**
 * @description Escrow click listening.
 */
class ClickSpanTextView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attr, defStyleAttr) {
    /**
     * Time of the last ACTION_DOWN.
     */
    var clickDownTime = 0L
    private val maxLongTouchTime = 500L

    var viewChangeListener: (() -> Unit)? = null

    /**
     * Differentiate between clicked and long links.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The time is recorded for every down event, even when the text is not Spannable or no
        // span is found.
        if (event?.action == MotionEvent.ACTION_DOWN) clickDownTime = System.currentTimeMillis()
        if (text is Spannable) {
            // Spans are looked up over the current selection range, not at the touch coordinates.
            val spans = (text as Spannable).getSpans(selectionStart, selectionEnd, ClickableSpan::class.java)
            if (spans.isNullOrEmpty()) {
                // No clickable span in the selection: default handling
                return super.onTouchEvent(event)
            } else {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> clickDownTime = System.currentTimeMillis()
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        val touchTime = System.currentTimeMillis() - clickDownTime
                        // For example, a down at 1000 ms and an up at 1600 ms gives 600 > 500, so
                        // the long click fires and the event is consumed; ACTION_CANCEL is timed
                        // the same way.
                        if (touchTime > maxLongTouchTime) {
                            performLongClick()
                            return true
                        } else {
                            return super.onTouchEvent(event)
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewChangeListener?.invoke()

    }

}
