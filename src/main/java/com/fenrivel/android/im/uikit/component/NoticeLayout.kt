package com.fenrivel.android.im.uikit.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenrivel.android.im.uikit.databinding.ChatNoticeLayoutBinding

/**
 * A notice bar over the chat (e.g. the group notice): a text and an extra action text.
 */
class NoticeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private val binding = ChatNoticeLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    val content: TextView
        get() = binding.noticeContent

    val contentExtra: TextView
        get() = binding.noticeContentExtra

    fun setOnNoticeClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    /** Shows or hides the bar. */
    fun alwaysShow(show: Boolean) {
        visibility = if (show) View.VISIBLE else View.GONE
    }
}
