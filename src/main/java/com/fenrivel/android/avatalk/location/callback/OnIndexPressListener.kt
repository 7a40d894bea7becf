/*
 * Reports index changes with optional text, and the end of a motion event.
 */
package com.fenrivel.android.avatalk.location.callback

interface OnIndexPressListener {
    fun onIndexChange(index: Int, text: String?)
    fun onMotionEventEnd()
}
