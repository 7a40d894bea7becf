package com.fenrivel.android.avatalk.ext

import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import com.fenrivel.android.avatalk.R

/**
 * The bottom sheet look of the room's dialogs: full width, anchored to the bottom, sliding in from
 * below, closed by a tap outside.
 */
fun Dialog.setBottomStyle() {
    setCanceledOnTouchOutside(true)
    window?.apply {
        attributes = attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }
        setWindowAnimations(R.style.bottom_dialog_anim)
    }
}

@JvmName("setBottomStyleOf")
fun setBottomStyle(dialog: Dialog) = dialog.setBottomStyle()
