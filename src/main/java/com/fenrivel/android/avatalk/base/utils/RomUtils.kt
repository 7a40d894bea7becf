package com.fenrivel.android.avatalk.base.utils

import android.os.Build

/**
 * Which vendor ROM the device runs (some permission pages differ per vendor).
 */
object RomUtils {

    /** Xiaomi's MIUI (and HyperOS) devices. */
    @JvmStatic
    fun isMiui(): Boolean {
        val brand = Build.MANUFACTURER.orEmpty().lowercase()
        return brand == "xiaomi" || brand == "redmi" || !getSystemProperty("ro.miui.ui.version.name").isNullOrEmpty()
    }

    private fun getSystemProperty(key: String): String? = try {
        val clazz = Class.forName("android.os.SystemProperties")
        clazz.getMethod("get", String::class.java).invoke(null, key) as? String
    } catch (e: Exception) {
        null
    }
}
