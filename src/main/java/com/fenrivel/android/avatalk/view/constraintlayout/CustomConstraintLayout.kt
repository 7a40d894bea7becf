/*
 * A ConstraintLayout that passes each touch event dispatched to it to an optional listener first,
 * then dispatches it normally, so the listener observes touches without consuming them.
 */
package com.fenrivel.android.avatalk.view.constraintlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class CustomConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var onDispatchTouchEvent:((MotionEvent) -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        onDispatchTouchEvent?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Dropping the listener on detach releases the caller's lambda held by this view.
     */
    override fun onDetachedFromWindow() {
        onDispatchTouchEvent = null
        super.onDetachedFromWindow()
    }

}
