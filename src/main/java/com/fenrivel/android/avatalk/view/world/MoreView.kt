/*
 * Pairs a MoreTextView with a more button. The text view's shortening result shows or hides the
 * button, and tapping the button expands the text and hides the button. After each such result, a
 * one-shot global layout listener reports through this view's onMoreShowListener whether the text
 * has at most three lines, the same limit that packUp restores.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.ext.trimMiddle
import com.fenrivel.android.avatalk.ext.setRtlImageResouce

/**
 * 内容被隐藏的TextView
 */
class MoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var tvContent: MoreTextView? = null
    var tvMore: TextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_more_textview, this, true)
        initView()
    }

    private fun initView() {
        tvContent = findViewById(R.id.tvContent)
        tvMore = findViewById(R.id.tvMore)
        // A new global layout listener is added on every report, and each one removes itself only
        // once the text has at least one line.
        tvContent?.onMoreShowListener = {
            tvMore?.visibility = if (it) View.VISIBLE else View.GONE
            tvContent?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    tvContent?.let { textView ->
                        if (textView.lineCount > 0) {
                            if (textView.lineCount <= 3) {
                                onMoreShowListener?.invoke(true)
                            } else {
                                onMoreShowListener?.invoke(false)
                            }
                            textView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
            })
        }
        tvMore?.setOnClickListener {
            tvContent?.expand()
            it.visibility = View.GONE
        }
        // Right-to-left layouts set the image through setRtlImageResouce instead of as the plain
        // background.
        if (isRtl()) {
            tvMore?.setRtlImageResouce(R.mipmap.world_more_bg)
        } else {
            tvMore?.setBackgroundResource(R.mipmap.world_more_bg)
        }
    }


    var onMoreShowListener: ((Boolean) -> Unit)? = null

    fun setText(text: String?) {
        tvContent?.setFullText(text?.trimMiddle())
        // Visibility follows the raw text, so null or empty text hides the whole view.
        visibility = if (text.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun packUp() {
        tvContent?.packUp()
    }
}
