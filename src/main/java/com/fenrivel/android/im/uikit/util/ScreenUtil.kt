package com.fenrivel.android.im.uikit.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * Screen size and dp conversion.
 */
object ScreenUtil {

    @JvmStatic
    fun getScreenHeight(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels

    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    /** dp to whole pixels. */
    @JvmStatic
    fun getPxByDp(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun getPxByDp(dp: Int): Int = getPxByDp(dp.toFloat())

    @JvmStatic
    fun dip2px(dp: Float): Int = getPxByDp(dp)
}
