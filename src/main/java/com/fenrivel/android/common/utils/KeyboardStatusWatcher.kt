package com.fenrivel.android.common.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the activity's window for the soft keyboard while the owner lives: the keyboard counts
 * as shown when the part of the window it covers is taller than a quarter of the window. The
 * listener gets (shown, keyboard height in px) each time either changes.
 */
class KeyboardStatusWatcher(
    activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: (isKeyboardShowed: Boolean, keyboardHeight: Int) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener, LifecycleEventObserver {

    private val decorView: View = activity.window.decorView
    private val rect = Rect()

    var isKeyboardShowed = false
        private set
    var keyboardHeight = 0
        private set

    init {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onGlobalLayout() {
        decorView.getWindowVisibleDisplayFrame(rect)
        val windowHeight = decorView.height
        if (windowHeight <= 0) return
        val covered = (windowHeight - rect.bottom).coerceAtLeast(0)
        val showed = covered > windowHeight / 4
        val height = if (showed) covered else 0
        if (showed != isKeyboardShowed || height != keyboardHeight) {
            isKeyboardShowed = showed
            keyboardHeight = height
            listener(showed, height)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            lifecycleOwner.lifecycle.removeObserver(this)
        }
    }
}
