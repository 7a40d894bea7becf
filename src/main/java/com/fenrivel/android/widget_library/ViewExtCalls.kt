package com.fenrivel.android.widget_library

// Other call forms of the ViewExt.kt functions, kept apart so their JVM names do not clash.

import android.view.View

/** autoRTL for a view passed in, e.g. from inside another view. */
fun autoRTL(view: View?) {
    view?.autoRTL()
}

/** The same as assigning mIsVisible. */
fun View.setMIsVisible(visible: Boolean) {
    mIsVisible = visible
}
