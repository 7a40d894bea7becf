package com.fenrivel.android.avatalk.base.widget.autotextview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.widget.R

class AutoAdjustSizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        val MAX_TEXT_SIZE = DisplayUtils.dp2px(40f)
    }

    var text: String? = null
        set(value) {
            // A null text is stored as "", so the getter never returns null after the first
            // assignment.
            field = value ?: ""
            // Restore the maximum size before the new text is shown, so shrinking starts again
            // from 40dp instead of from the size the old text reached.
            subTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, MAX_TEXT_SIZE.toFloat())
            subTextView?.text = field
        }

    /**
     * Value is in pixels, and reads as MAX_TEXT_SIZE while the inner view is missing.
     */
    var textSize
        get() = subTextView?.textSize ?: MAX_TEXT_SIZE.toFloat()
        set(value) {
            subTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }



    private var subTextView: CustomTextView? = null

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        adjustTextSize()
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_auto_adjust_size_textview, this, true)
        subTextView = findViewById<CustomTextView>(R.id.subTextView)
        // Each shrink changes the layout and fires this listener again, so the text loses 1px per
        // pass until its view is shorter than the container or the size reaches 1px.
        subTextView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subTextView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        subTextView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        // The child is already detached here, so the listener is removed from this view's (the
        // window's) observer.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    /***
     * 文字高度不小于容器高度时，每次布局将字号缩小1px
     */

    private fun adjustTextSize() {
        subTextView?.let {

            if (it.height >= height && it.textSize > 1) {
                val textSize = it.textSize
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 1)
            }
        }

    }

    fun setTextColor(color: Int) {
        subTextView?.setTextColor(color)
    }

}
