package com.fenrivel.android.avatalk.view.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ViewNoticeAuthorityTipsBinding

class NoticeAuthorityTips
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: ViewNoticeAuthorityTipsBinding? = null

    init {
        binding = ViewNoticeAuthorityTipsBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.view_notice_authority_tips,
                this,
                true
            )
        )
        // The listener is read at click time, so it can be set after construction even though it
        // is declared below.
        binding?.btEnable?.clickWithTrigger {
            onEnableClickListener?.invoke()
        }

        binding?.close?.clickWithTrigger {
            // Close only hides this view; no callback is fired and nothing is stored.
            this.visibility = View.GONE
        }
    }

    var onEnableClickListener: (() -> Unit)? = null
}
