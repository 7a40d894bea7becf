package com.fenrivel.android.avatalk.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.provider.Settings
import com.fenrivel.android.avatalk.base.app.BaseApp

/**
 * Facts about the installed app and the device it runs on.
 */
object AppUtils {

    /** Meta-data of the application element naming the store the app was installed from. */
    private const val META_INSTALL_CHANNEL = "INSTALL_CHANNEL"
    private const val TWITTER_PACKAGE = "com.twitter.android"

    /** versionName of the installed package, "" when it can't be read. */
    @JvmStatic
    fun getVersionName(context: Context?): String {
        val ctx = context ?: BaseApp.context
        return try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * Compares dotted versions part by part as numbers: 1 when [version1] is newer, -1 when it is
     * older, 0 when equal ("2.1.0" against "2.0.9" gives 1; a missing part counts as 0).
     */
    @JvmStatic
    fun compareVersion(version1: String?, version2: String?): Int {
        if (version1 == version2) return 0
        if (version1.isNullOrEmpty()) return -1
        if (version2.isNullOrEmpty()) return 1
        val parts1 = version1.split('.')
        val parts2 = version2.split('.')
        for (i in 0 until maxOf(parts1.size, parts2.size)) {
            val a = parts1.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val b = parts2.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (a != b) return if (a > b) 1 else -1
        }
        return 0
    }

    /**
     * True while [activity] is alive and is the top activity of the app's task (taken as true when
     * the system does not tell the running tasks).
     */
    @JvmStatic
    fun isForeground(activity: Activity?): Boolean {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return false
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
        @Suppress("DEPRECATION")
        val top = runCatching { manager.getRunningTasks(1) }.getOrNull()?.firstOrNull()?.topActivity
            ?: return true
        return top.className == activity.javaClass.name
    }

    @JvmStatic
    fun isDebuggable(): Boolean =
        (BaseApp.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** The install channel written in the manifest's meta-data, null when there is none. */
    @JvmStatic
    fun readMetaDataInstallChannel(context: Context?): String? {
        val ctx = context ?: BaseApp.context
        return try {
            val info = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(META_INSTALL_CHANNEL)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidDeviceId(): String =
        Settings.Secure.getString(BaseApp.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun checkTwitterInstalled(context: Context?): Boolean {
        val ctx = context ?: BaseApp.context
        return try {
            ctx.packageManager.getPackageInfo(TWITTER_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
