package com.fenrivel.android.avatalk.widget.webview.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Keeps the page of a full-screen activity above the soft keyboard: whenever the visible part of
 * the window changes, the content view is given the visible height (or its own again once the
 * keyboard is gone).
 */
class GlobalLayoutUtils(activity: Activity) {

    private val content: View? = (activity.findViewById<FrameLayout>(android.R.id.content))?.getChildAt(0)
    private var usableHeightPrevious = 0

    private val listener = ViewTreeObserver.OnGlobalLayoutListener { resizeChildOfContent() }

    init {
        content?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    private fun resizeChildOfContent() {
        val child = content ?: return
        val usableHeightNow = computeUsableHeight(child)
        if (usableHeightNow == usableHeightPrevious) return
        val total = child.rootView.height
        val keyboardHeight = total - usableHeightNow
        val params = child.layoutParams ?: return
        params.height = if (keyboardHeight > total / 4) usableHeightNow else FrameLayout.LayoutParams.MATCH_PARENT
        child.requestLayout()
        usableHeightPrevious = usableHeightNow
    }

    private fun computeUsableHeight(view: View): Int {
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        return frame.bottom
    }
}
