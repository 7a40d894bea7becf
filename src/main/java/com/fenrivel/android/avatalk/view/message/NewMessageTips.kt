package com.fenrivel.android.avatalk.view.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.databinding.ViewNewMessageTipsBinding

class NewMessageTips
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var binding: ViewNewMessageTipsBinding? = null
    var unreadNum: Int = 0
        set(value) {
            field = value
            // Text changes only on assignment; unreadNum = 3 shows "3 messages".
            binding?.newMessageTv?.text = "$value messages"
        }

    init {
        // With attachToRoot true, inflate returns this view, so the binding is built on it.
        binding = ViewNewMessageTipsBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.view_new_message_tips,
                this,
                true
            )
        )
    }
}
