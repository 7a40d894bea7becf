/*
 * Answers device questions: an API-level check below Nougat, the system's low-memory flag, and a
 * navigation-bar guess from display heights.
 */
package com.fenrivel.android.avatalk.base.ext

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.fenrivel.android.avatalk.base.utils.DisplayUtils

fun isLowDevice() = Build.VERSION.SDK_INT < Build.VERSION_CODES.N

/**
 * 判断是否内存不足
 */
fun Context.isLowMemory(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)
    return memoryInfo.lowMemory
}

/**
 * 检查手机底部是否有导航栏
 */
fun Context.checkDeviceHasNavigationBar(): Boolean {
    // A gap above 127 counts as a bar: a real height of 2400 against a window height of 2270
    // leaves 130, so true.
    return DisplayUtils.getWindowRealHeight() - DisplayUtils.getWindowHeight() > 127
}
