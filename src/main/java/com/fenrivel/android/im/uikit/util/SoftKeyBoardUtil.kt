package com.fenrivel.android.im.uikit.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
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

    /** Told when the soft keyboard opens (with its height in pixels) and closes. */
    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
        fun onSoftKeyboardClosed()
    }

    /**
     * Watches the soft keyboard over activityRootView (by how much of the window it covers) and
     * tells listener.
     */
    class SoftKeyboardStateHelper(
        private val activityRootView: View,
        private val listener: SoftKeyboardStateListener?
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        private var isSoftKeyboardOpened = false

        init {
            activityRootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        }

        override fun onGlobalLayout() {
            val r = Rect()
            activityRootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = activityRootView.rootView.height
            val heightDiff = screenHeight - r.bottom
            if (!isSoftKeyboardOpened && heightDiff > screenHeight / 5) {
                isSoftKeyboardOpened = true
                listener?.onSoftKeyboardOpened(heightDiff)
            } else if (isSoftKeyboardOpened && heightDiff <= screenHeight / 5) {
                isSoftKeyboardOpened = false
                listener?.onSoftKeyboardClosed()
            }
        }

        fun removeListener() {
            activityRootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
