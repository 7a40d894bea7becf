package com.fenrivel.android.common.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the soft keyboard of [activity] by the visible frame of its window: when more than a
 * quarter of the screen is covered at the bottom the keyboard counts as shown. [listener] gets
 * (shown, keyboard height in px) on every change, until [lifecycleOwner] is destroyed.
 */
class KeyboardStatusWatcher(
    activity: FragmentActivity,
    lifecycleOwner: LifecycleOwner,
    private val listener: (isPopup: Boolean, keyboardHeight: Int) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener, DefaultLifecycleObserver {

    private val decorView: View = activity.window.decorView
    private val visibleFrame = Rect()

    private var isKeyboardShowed = false
    private var keyboardHeight = 0

    init {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onGlobalLayout() {
        decorView.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = decorView.rootView.height
        val covered = screenHeight - visibleFrame.bottom
        val shown = screenHeight > 0 && covered > screenHeight / 4
        val height = if (shown) covered else 0
        if (shown != isKeyboardShowed || height != keyboardHeight) {
            isKeyboardShowed = shown
            keyboardHeight = height
            listener(shown, height)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
