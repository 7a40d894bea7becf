package com.fenrivel.android.widget_library.dialog.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenrivel.android.avatalk.base.app.BaseApp

/**
 * A dialog in the middle of the screen, 330dp wide on a dimmed, transparent window, as the game
 * dialogs are; a tap outside does not close it.
 */
abstract class BaseCenterDialog : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                (330.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setGravity(Gravity.CENTER)
            setDimAmount(0.8f)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }
}
