/*
 * Chooses a view background by layout direction and mirrors the bitmap horizontally for
 * right-to-left layouts.
 */
package com.fenrivel.android.avatalk.base.ext

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.text.TextUtilsCompat
import com.fenrivel.android.avatalk.base.utils.RTLHelper
import java.util.Locale
import org.jetbrains.anko.backgroundDrawable

fun View.isRtl() =
    1 == layoutDirection || TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1

fun View.setRtlBackGroundResouce(@DrawableRes resId: Int) {
    val options = BitmapFactory.Options()
    // Without density scaling the bitmap keeps the resource's pixel size.
    options.inScaled = false
    backgroundDrawable = BitmapDrawable(RTLHelper.toHorizontalMirror(BitmapFactory.decodeResource(resources, resId, options)))
}

fun View.setBackGroundResourceByLocal(@DrawableRes resId: Int) {
    if (isRtl()) {
        setRtlBackGroundResouce(resId)
    } else {
        setBackgroundResource(resId)
    }
}
