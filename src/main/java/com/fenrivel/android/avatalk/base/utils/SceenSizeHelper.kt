/*
 * Classifies the screen as SMALL_SIZE or NORMAL_SIZE from the real window height that DisplayUtils
 * reports.
 */
package com.fenrivel.android.avatalk.base.utils

import android.app.Activity

object SceenSizeHelper {

    enum class ScreenSizeLevel {
        //普通大小
        NORMAL_SIZE,

        //小的
        SMALL_SIZE,
    }

    fun getScreenSizeLevel(context: Activity): ScreenSizeLevel {
        // A height of exactly 960 still counts as small.
        if (DisplayUtils.getWindowRealHeight() <= 960f) {
            return ScreenSizeLevel.SMALL_SIZE
        }
        return ScreenSizeLevel.NORMAL_SIZE
    }

}
