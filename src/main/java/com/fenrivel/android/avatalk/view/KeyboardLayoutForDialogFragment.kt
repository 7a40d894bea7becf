/*
 * A FrameLayout that reports soft-keyboard state for a DialogFragment by listening to global
 * layout passes on the host activity's decor view. Assigning dialogFragment registers the
 * listener. Each pass compares the visible window frame's bottom with the display height and calls
 * onKeyboardStateChangeListener with the result. release removes the listener from the activity of
 * the fragment held at that moment.
 */
package com.fenrivel.android.avatalk.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.fenrivel.android.avatalk.base.ext.logi

class KeyboardLayoutForDialogFragment : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    var onKeyboardStateChangeListener: ((isActive: Boolean, height: Int) -> Unit)? = null
    var mIsKeyboardActive: Boolean = false
    private val mKeyboardOnGlobalChange: KeyboardOnGlobalChange = KeyboardOnGlobalChange()

    /**
     * Each assignment adds the shared listener to the new value's activity decor view. An earlier
     * registration is not removed here.
     */
    var dialogFragment: DialogFragment? = null
        set(value) {
            field = value

            field?.activity?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(
                mKeyboardOnGlobalChange
            )
        }


    inner class KeyboardOnGlobalChange : ViewTreeObserver.OnGlobalLayoutListener {
        // Lazily cached screen height
        var mScreenHeight = 0
            get() {
                if (field > 0) {
                    return field
                } else {
                    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    field = wm.defaultDisplay.height
                    return field
                }
            }

        override fun onGlobalLayout() {
            if (dialogFragment != null) {
                val r = Rect()
                dialogFragment?.activity?.window?.decorView?.getWindowVisibleDisplayFrame(r)
                val screenHeight = mScreenHeight
                // With a 2000 px display and visible bottom at 1200, this gives 800. That is above
                // 2000 / 5 = 400, so the keyboard counts as active. A bottom at 1950 gives 50,
                // which counts as inactive.
                val keyboardHeight = screenHeight - r.bottom

                val isActive =
                    Math.abs(keyboardHeight) > screenHeight / 5 // 说明对话框的高度，  已经小于屏幕高度的 4/5 ，说明，此时软件盘应该已经占用了屏幕的 1/5 以上
                ("screenHeight: $screenHeight keyboardHeight:$keyboardHeight isActive:$isActive").logi()

                // The listener fires on every layout pass, not only on a state change, so callers
                // can get the same state repeatedly.
                if (isActive) {
                    // 软键盘处于弹出状态
                    mIsKeyboardActive = true
                    onKeyboardStateChangeListener?.invoke(mIsKeyboardActive, keyboardHeight)
                } else {
                    mIsKeyboardActive = false
                    onKeyboardStateChangeListener?.invoke(mIsKeyboardActive, keyboardHeight)
                }
            }
        }
    }

    /**
     * 释放
     */
    fun release() {
        // Does nothing once dialogFragment is null.
        if (null != dialogFragment) {
            dialogFragment?.activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(
                mKeyboardOnGlobalChange
            )
        }
    }
}
