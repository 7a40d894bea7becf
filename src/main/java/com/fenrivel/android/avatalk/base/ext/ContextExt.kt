/*
 * Reads the app's version name and code, resolves colours and drawables against a theme, and
 * checks right-to-left layout. It also opens URLs in an outside viewer and vibrates the device.
 * None of it keeps state, and the version lookups throw NameNotFoundException if the package
 * lookup fails.
 */
package com.fenrivel.android.avatalk.base.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.fenrivel.android.avatalk.base.utils.ActivityUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil

fun Context.findActivity(): Activity? = ActivityUtils.findActivity(this)


@Throws(PackageManager.NameNotFoundException::class)
fun Context.getVersionName(): String {
    // A null versionName in the package info comes back as an empty string.
    return packageManager
        .getPackageInfo(
            packageName, 0
        ).versionName ?: ""
}

@Suppress("DEPRECATION")
@Throws(PackageManager.NameNotFoundException::class)
fun Context.getVersionCode(): Long {
    // From API 28 longVersionCode also carries the major version bits; older releases only have
    // the int versionCode, widened here.
    return Build.VERSION.SDK_INT.let {
        if (it >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(packageName, 0).longVersionCode
        } else {
            packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
        }
    }
}

/**
 * Falls back to this Context's own theme when no theme is given.
 */
fun Context.compatColor(@ColorRes color: Int, theme: Resources.Theme? = null) =
    ResourcesCompat.getColor(resources, color, theme ?: this.theme)

fun Context.compatDrawable(@DrawableRes drawable: Int, theme: Resources.Theme? = null):
        Drawable? = ResourcesCompat.getDrawable(resources, drawable, theme ?: this.theme)

/**
 * True only if the manifest enables RTL support and the locale chosen by LanguageUtil lays out
 * right to left; the system layout direction is not consulted.
 */
fun Context.isRtl() =
    (applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL == ApplicationInfo.FLAG_SUPPORTS_RTL) and
            (TextUtils.getLayoutDirectionFromLocale(LanguageUtil.getInstance().languageLocale) == View.LAYOUT_DIRECTION_RTL)


fun Context.browser(url: String) {
    try {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun Context.vibrator(milliseconds: Long = 200) {
    val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    vibrator.vibrate(milliseconds)
}
