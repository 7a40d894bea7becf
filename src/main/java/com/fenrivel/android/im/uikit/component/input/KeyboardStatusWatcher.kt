package com.fenrivel.android.im.uikit.component.input

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the soft keyboard of activity while owner lives: listener gets whether it is shown and
 * its height in pixels each time that changes.
 */
class KeyboardStatusWatcher(
    private val activity: Activity,
    owner: LifecycleOwner,
    private val listener: (isKeyboardShowed: Boolean, keyboardHeight: Int) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener, DefaultLifecycleObserver {

    private val decorView: View = activity.window.decorView
    private var shown = false
    private var height = 0

    init {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        owner.lifecycle.addObserver(this)
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        decorView.getWindowVisibleDisplayFrame(visible)
        val screenHeight = decorView.rootView.height
        val keyboardHeight = screenHeight - visible.bottom
        // A gap of a fifth of the screen or more is the keyboard, not the navigation bar.
        val isShown = keyboardHeight > screenHeight / 5
        val newHeight = if (isShown) keyboardHeight else 0
        if (isShown != shown || newHeight != height) {
            shown = isShown
            height = newHeight
            listener(isShown, newHeight)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        owner.lifecycle.removeObserver(this)
    }
}
