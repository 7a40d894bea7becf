package com.fenrivel.android.avatalk.base.utils

import android.os.SystemClock

/**
 * Guards against double taps: a click within the interval of the previous one counts as "fast".
 */
object ButtonUtils {

    private const val DEFAULT_DIFF = 500L
    private const val ANY_BUTTON = -1

    private var lastClickTime = 0L
    private var lastButtonId = ANY_BUTTON

    @JvmStatic
    fun isFastDoubleClick(): Boolean = isFastDoubleClick(ANY_BUTTON, DEFAULT_DIFF)

    @JvmStatic
    fun isFastDoubleClick(buttonId: Int): Boolean = isFastDoubleClick(buttonId, DEFAULT_DIFF)

    /**
     * True when the same button was last accepted less than [diff] ms ago; an accepted click
     * starts a new interval, a fast one does not.
     */
    @JvmStatic
    @Synchronized
    fun isFastDoubleClick(buttonId: Int, diff: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastButtonId == buttonId && lastClickTime > 0 && now - lastClickTime < diff) {
            return true
        }
        lastClickTime = now
        lastButtonId = buttonId
        return false
    }
}
