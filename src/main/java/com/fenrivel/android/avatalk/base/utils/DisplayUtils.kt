package com.fenrivel.android.avatalk.base.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.fenrivel.android.avatalk.base.app.BaseApp

/**
 * Screen sizes and dp/sp/px conversions. Calls without a context use the application's.
 */
object DisplayUtils {

    private fun metrics(context: Context? = null): DisplayMetrics =
        (context ?: BaseApp.context).resources.displayMetrics

    @JvmStatic
    fun dp2px(dp: Float): Int = dp2px(BaseApp.context, dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)) + if (dp >= 0) 0.5f else -0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun dip2px(context: Context?, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dip2px(context: Context?, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun px2dip(context: Context?, px: Float): Int = (px / metrics(context).density + 0.5f).toInt()

    @JvmStatic
    fun px2dip(context: Context?, px: Int): Int = px2dip(context, px.toFloat())

    @JvmStatic
    fun sp2px(context: Context?, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context))

    @JvmStatic
    fun px2sp(context: Context?, px: Float): Float = px / metrics(context).scaledDensity

    /** Width of the usable window in pixels. */
    @JvmStatic
    @JvmOverloads
    fun getWindowWidth(context: Context? = null): Int = metrics(context).widthPixels

    /** Height of the usable window in pixels (without the navigation bar). */
    @JvmStatic
    @JvmOverloads
    fun getWindowHeight(context: Context? = null): Int = metrics(context).heightPixels

    /** Full height of the display in pixels, bars included. */
    @JvmStatic
    @JvmOverloads
    fun getWindowRealHeight(context: Context? = null): Int {
        val ctx = context ?: BaseApp.context
        val windowManager = ctx.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return metrics(ctx).heightPixels
        val real = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(real)
        return real.heightPixels
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = (context ?: BaseApp.context).resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** Height of the navigation bar at the bottom of the screen, 0 when there is none. */
    @JvmStatic
    fun getScreenBottomBarHeight(activity: Activity): Int =
        (getWindowRealHeight(activity) - getWindowHeight(activity)).coerceAtLeast(0)
}
