package com.fenrivel.android.im.uikit.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.fenrivel.android.im.uikit.IMUIKit

/**
 * Shows and hides the soft keyboard.
 */
object SoftKeyBoardUtil {

    private fun manager(context: Context): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Focuses view and opens the keyboard for it. */
    @JvmStatic
    fun showSoftKeyBoard(view: View?) {
        view ?: return
        view.requestFocus()
        manager(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Opens the keyboard for whatever view has the focus. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun showSoftKeyBoardByForce() {
        manager(IMUIKit.appContext).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    @JvmStatic
    fun hideKeyBoard(view: View?) {
        view ?: return
        manager(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
