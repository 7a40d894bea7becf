/*
 * A horizontal, vertically centred row of a check icon and a title text, built in code rather than
 * inflated from XML. Tapping anywhere on the row flips isChecked and then reports the new state to
 * onCheckChangeListener. Setting isChecked or title from outside redraws the icon or the text at
 * once through their setters.
 */
package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.widget.R

class AvatalkCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The initial false is assigned directly, so the setter does not run here; initView draws the
     * unchecked icon instead.
     */
    var isChecked = false
        set(status) {
            field = status
            updateCheckStatus()
        }

    var title: String = ""
        set(titleText) {
            field = titleText
            updateTitleStatus()
        }

    private var ivCheckIcon: ImageView? = null

    private var txtTitle: TextView? = null

    var onCheckChangeListener: ((Boolean, AvatalkCheckBox) -> Unit)? = null

    init {
        this.orientation = HORIZONTAL
        this.gravity = Gravity.CENTER_VERTICAL

        initView(context)
        // The listener receives the already-flipped value: for example, false becomes true before
        // invoke(true, this) is called.
        setOnClickListener {
            isChecked = !isChecked
            onCheckChangeListener?.invoke(isChecked, this)
            updateCheckStatus()
        }
    }

    private fun initView(context: Context) {
        ivCheckIcon = ImageView(context)
        txtTitle = TextView(context)

        val llTitleParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        txtTitle?.layoutParams = llTitleParams
        // This takes effect because the same params object is already assigned to txtTitle; the
        // 15dp margin separates the title from the icon.
        llTitleParams.marginStart = DisplayUtils.dip2px(context, 15.0f)

        addView(ivCheckIcon)
        addView(txtTitle)

        updateCheckStatus()
    }

    private fun updateCheckStatus() {
        if (isChecked) {
            ivCheckIcon?.setImageResource(R.drawable.ic_checked)
        } else {
            ivCheckIcon?.setImageResource(R.drawable.ic_unchecked)
        }
    }

    private fun updateTitleStatus() {
        txtTitle?.text = title
    }
}
