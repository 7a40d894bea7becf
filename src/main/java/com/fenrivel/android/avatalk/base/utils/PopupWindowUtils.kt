package com.fenrivel.android.avatalk.base.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Popup windows around a content view; the caller places them (e.g. showAsDropDown).
 */
object PopupWindowUtils {

    /** A focusable popup of [contentView] at its own size that closes on an outside tap. */
    @JvmStatic
    fun showPopupWindow(contentView: View): PopupWindow =
        PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isTouchable = true
        }
}
