package com.fenrivel.android.avatalk.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/**
 * Dialog that hands its touches, taps outside its content and back presses to the fragment that
 * built it.
 *
 * "Outside" is outside the view named by [setGetInputLayoutResId] when one is given (the dialogs
 * using it fill the window), else outside the dialog's window.
 */
open class OutsideClickDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var onTouchClickListener: ((MotionEvent) -> Unit)? = null
    private var onOutsideClickListener: (() -> Boolean)? = null
    private var onBackClickListener: (() -> Boolean)? = null
    private var inputLayoutResId: (() -> Int)? = null
    private var passThrough = false

    /** Every touch that reaches the dialog, before the dialog handles it. */
    fun setOnTouchClickListener(listener: ((MotionEvent) -> Unit)?) {
        onTouchClickListener = listener
    }

    /** A tap outside the content; returning true consumes it. */
    fun setOnOutsideClickListener(listener: (() -> Boolean)?) {
        onOutsideClickListener = listener
    }

    /** The back key; returning true consumes it, false lets the dialog cancel as usual. */
    fun setOnBackClickListener(listener: (() -> Boolean)?) {
        onBackClickListener = listener
    }

    fun setGetInputLayoutResId(resId: (() -> Int)?) {
        inputLayoutResId = resId
    }

    /** Lets touches go on to the screen below the dialog. */
    fun setEnablePassThrough(enable: Boolean) {
        passThrough = enable
        if (enable) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        onTouchClickListener?.invoke(ev)
        if (ev.action == MotionEvent.ACTION_DOWN && isOutside(ev)) {
            if (onOutsideClickListener?.invoke() == true) {
                return true
            }
        }
        if (passThrough) {
            findActivity(context)?.let { return it.dispatchTouchEvent(ev) }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && onBackClickListener?.invoke() == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun isOutside(ev: MotionEvent): Boolean {
        val resId = inputLayoutResId?.invoke() ?: 0
        val target: View? = if (resId != 0) findViewById(resId) else window?.decorView
        if (target == null || !target.isShown) return false
        if (resId == 0) {
            // Window coordinates: outside when beyond the decor view's bounds.
            return ev.x < 0 || ev.y < 0 || ev.x > target.width || ev.y > target.height
        }
        val rect = Rect()
        target.getGlobalVisibleRect(rect)
        val location = IntArray(2)
        window?.decorView?.getLocationOnScreen(location)
        return !rect.contains((ev.x + location[0]).toInt(), (ev.y + location[1]).toInt())
    }

    private fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
