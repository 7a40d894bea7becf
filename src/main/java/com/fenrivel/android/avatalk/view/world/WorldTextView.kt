/*
 * Wraps a MoreTextView together with a separate "more" label. The content view reports through
 * onMoreShowListener whether the label should show, and tapping the label expands the content and
 * hides the label again.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.ext.trimMiddle
import com.fenrivel.android.avatalk.ext.setRtlImageResouce

class WorldTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    var tvContent: MoreTextView? = null
    var tvMore: TextView? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_world_textview, this, true)

        initView()
    }

    private fun initView() {
        tvContent = findViewById(R.id.tvContent)
        tvMore = findViewById(R.id.tvMore)
        tvContent?.onMoreShowListener = {
            tvMore?.visibility = if (it) View.VISIBLE else View.GONE
        }
        tvMore?.setOnClickListener {
            tvContent?.expand()
            it.visibility = View.GONE
        }
        // RTL layouts set the same background through the setRtlImageResouce helper, and other
        // layouts set it directly.
        if (isRtl()){
            tvMore?.setRtlImageResouce(R.mipmap.world_more_bg)
        } else {
            tvMore?.setBackgroundResource(R.mipmap.world_more_bg)
        }
    }

    fun setText(text: String?,keywordStr:String?) {
        tvContent?.setFullText(text?.trimMiddle(), keywordStr)
        // Visibility is decided from the raw text, not from the trimMiddle result, so the whole
        // view is gone only when the text is null or empty.
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
