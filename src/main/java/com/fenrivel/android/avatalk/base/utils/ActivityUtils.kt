package com.fenrivel.android.avatalk.base.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.fenrivel.android.avatalk.base.activity.ActivityManage

/**
 * Checks on activities before UI work (dialogs, image loads) is started on them.
 */
object ActivityUtils {

    /** The activity exists and is neither finishing nor destroyed. */
    @JvmStatic
    fun isSafeRunning(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun isActivityEnable(activity: Activity?): Boolean = isSafeRunning(activity)

    /** The activity behind a context (unwrapping context wrappers), null when there is none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    /**
     * [activity] when it is still running, else the app's current activity when that one is.
     */
    @JvmStatic
    fun getSafeActivity(activity: Activity?): Activity? {
        if (isSafeRunning(activity)) return activity
        val current = ActivityManage.getInstance().currentActivity
        return if (isSafeRunning(current)) current else null
    }
}
