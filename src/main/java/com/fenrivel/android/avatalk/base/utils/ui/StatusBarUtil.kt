package com.fenrivel.android.avatalk.base.utils.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat

/**
 * Status bar colour and icon brightness of an activity. A colour is shown through a "fake"
 * status bar view laid under the system bar, which full-screen pages hide again.
 */
object StatusBarUtil {

    private const val FAKE_STATUS_BAR_TAG = "avatalk_fake_status_bar"

    /** Colours the status bar with [color] (no translucency). */
    @JvmStatic
    fun setColorNoTranslucent(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
        val decor = activity.window.decorView as ViewGroup
        val fake = decor.findViewWithTag<View>(FAKE_STATUS_BAR_TAG) ?: View(activity).also {
            it.tag = FAKE_STATUS_BAR_TAG
            decor.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight(activity)))
        }
        fake.setBackgroundColor(color)
        fake.visibility = View.VISIBLE
    }

    /** Hides the fake status bar view, e.g. on a full-screen page. */
    @JvmStatic
    fun hideFakeStatusBarView(activity: Activity) {
        val decor = activity.window.decorView as ViewGroup
        decor.findViewWithTag<View>(FAKE_STATUS_BAR_TAG)?.visibility = View.GONE
    }

    /** Dark status bar icons, for light pages. */
    @JvmStatic
    fun setLightMode(activity: Activity?) = setStatusBarTextColor(activity, true)

    /** Light status bar icons, for dark pages. */
    @JvmStatic
    fun setDarkMode(activity: Activity?) = setStatusBarTextColor(activity, false)

    /** [darkText] true gives dark icons and text in the status bar. */
    @JvmStatic
    fun setStatusBarTextColor(activity: Activity?, darkText: Boolean) {
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkText
    }

    private fun statusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

}
