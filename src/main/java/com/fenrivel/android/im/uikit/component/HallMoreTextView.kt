/*
 * Frame layout that inflates its own child layout once, when it is constructed. It exposes two of
 * that layout's text views so that callers can set text and click handling on them directly.
 */
package com.fenrivel.android.im.uikit.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.fenrivel.android.im.uikit.databinding.ViewHallMoreTextLayoutBinding

/**
 *@desc    :大厅页面的最新消息更多文字
 */
class HallMoreTextView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this frame.
     */
    private var binding: ViewHallMoreTextLayoutBinding = ViewHallMoreTextLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Reads through the binding on each access, so it always returns the inflated view.
     */
    val moreTextView: AppCompatTextView
        get() {
            return binding.moreTextView2
        }

    val btnMore: AppCompatTextView
        get() {
            return binding.btnMore
        }


}
