package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

import androidx.appcompat.widget.AppCompatEditText

import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.widget.R

/**
 * @description: Clear icon editor.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), View.OnFocusChangeListener, TextWatcher {
    var onTextChanged: ((s: CharSequence, start: Int, before: Int, count: Int) -> Unit)? = null
    var afterTextChanged: ((s: android.text.Editable) -> Unit)? = null

    /**
     * The icon that needs to be cleared
     */
    private var mClearDrawable: Drawable?

    init {
        // Get the image file of clear icon
        mClearDrawable = resources.getDrawable(R.drawable.icon_clear)
        if (mClearDrawable != null) {
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its intrinsic size here. Without bounds the icon would draw at zero size.
            mClearDrawable?.setBounds(0, 0, mClearDrawable?.intrinsicWidth ?: 0, mClearDrawable?.intrinsicHeight ?: 0)
        }

        setClearIcon(false)
        onFocusChangeListener = this
        // The view's own onTextChanged hook already runs on every edit, so the watcher forwards only
        // the remaining callbacks.
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                this@ClearEditText.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable) {
                this@ClearEditText.afterTextChanged(s)
            }
        })
    }

    /**
     * Set the icon displayed to the right of the input frame
     *
     * @param isShow Show cleavage icon
     */
    private fun setClearIcon(isShow: Boolean) {
        val rightDrawable: Drawable? = if (isShow) {
            mClearDrawable
        } else {
            null
        }

        // Only the end slot (index 2) is replaced; the left, top and bottom drawables are kept.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], rightDrawable, compoundDrawables[3])
    }

    /**
     * Set focus listening for input boxes
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // The icon shows only while the field has focus and holds text.
            setClearIcon(text?.isNotEmpty() ?: false)
        } else {
            setClearIcon(false)
        }
    }

    /**
     * When the input content changes, the icon status is dynamically determined based on the input content
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

    /**
     * This single override matches both TextView's onTextChanged hook and the TextWatcher method,
     * since their signatures are identical.
     */
    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        setClearIcon(hasFocus() && text.isNotEmpty())
        onTextChanged?.invoke(text, start, lengthBefore, lengthAfter)
    }

    override fun afterTextChanged(s: Editable) {
        afterTextChanged?.invoke(s)
    }

    /**
     * After setting the shake animation of the input frame, the prompt to enter an error
     */
    fun startShake(counts: Int) {
        // CycleInterpolator maps progress through a sine, so the offset swings between -10px and
        // +10px. With counts = 3 that is three full shakes within the 500 ms.
        val translateAnimation = TranslateAnimation(0f, 10f, 0f, 0f)
        // Produce repeated quantities
        translateAnimation.interpolator = CycleInterpolator(counts.toFloat())
        translateAnimation.duration = 500
        this.startAnimation(translateAnimation)
    }

    /**
     * Setting the Touch event for the deletion Icon
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Hit-testing happens only while the clear icon is showing.
        if (compoundDrawables[2] != null) {
            if (event.action == MotionEvent.ACTION_UP) {
                // The hit area is 33dp wide, ending at the right padding, and 33dp tall, centred
                // vertically. Only an ACTION_UP inside both ranges clears the text.
                val clearIconWidth = DisplayUtils.dp2px(33f)
                val isInnerWidth =
                    (event.x > (width - paddingRight - clearIconWidth) && (event.x < (width - paddingRight)))
                val isInnerHeight =
                    (event.y > (height-clearIconWidth)/2 && (event.y < (height+ clearIconWidth)/2))
                val isClearAction = (isInnerWidth && isInnerHeight)

                if (isClearAction) {
                    setText("")
                }
            }
        }
        // The event still reaches super so that focus, cursor and selection handling continue.
        return super.onTouchEvent(event)
    }
}
