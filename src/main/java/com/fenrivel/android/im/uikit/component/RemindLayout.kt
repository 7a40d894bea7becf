/*
 * Reminder bar that inflates its own layout and looks up three child views: a content text, a
 * close view and an action button. Tapping the close view hides the whole bar with GONE, so it
 * takes no layout space. The setters update the text or the action button only when that view was
 * found. The text setters skip null or empty strings and keep the previous text. The click setter
 * ignores a null listener, so any earlier listener stays in place.
 */
package com.fenrivel.android.im.uikit.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.base.IRemindLayout

/**
 *@desc    :提醒布局
 */
class RemindLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IRemindLayout {

    private var contentText: TextView? = null
    private var mBtnClose: View? = null
    private var actonButton: TextView? = null

    init {
        //继承自LinearLayout，通过LinearLayout.inflate将布局添加到当前的LinearLayout容器中
        LinearLayout.inflate(context, R.layout.weco_chat_remind_layout, this)
        // These lookups return null if the inflated layout lacks the ids. Every accessor and
        // setter below allows for that.
        contentText = findViewById(R.id.remind_tv_content)

        mBtnClose = findViewById(R.id.remind_close)
        actonButton = findViewById(R.id.remind_action)

        mBtnClose?.setOnClickListener {
            // Hides this whole layout, not only the close view.
            visibility = View.GONE
        }
    }

    override fun getContentText(): TextView? {
        return contentText
    }

    override fun getActonButton(): TextView? {
        return actonButton
    }

    override fun setContent(content: String?) {
        // A null or empty content leaves the current text in place instead of clearing it.
        if (getContentText() != null && !TextUtils.isEmpty(content)) {
            getContentText()?.text = content
        }
    }

    override fun setActonButtonText(text: String?) {
        if (getActonButton() != null && !TextUtils.isEmpty(text)) {
            getActonButton()?.text = text
        }
    }

    override fun setActonButtonEnabled(enable: Boolean) {
        if (getActonButton() != null) {
            // The enabled state is set only when the action button exists.
            getActonButton()?.isEnabled = enable
        }
    }

    override fun setOnRemindClickListener(listener: OnClickListener?) {
        // Passing null does not remove an existing listener, because the call is skipped.
        if (getActonButton() != null && listener != null) {
            getActonButton()?.setOnClickListener(listener)
        }
    }

}
