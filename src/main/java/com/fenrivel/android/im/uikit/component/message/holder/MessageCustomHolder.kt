package com.fenrivel.android.im.uikit.component.message.holder

import android.view.View
import android.view.ViewGroup
import com.fenrivel.android.im.uikit.model.MessageInfo

/**
 * A custom message: its content is drawn by the list's IOnCustomMessageDrawListener, either in
 * the bubble (addMessageContentView) or as the whole row (addMessageItemView).
 */
class MessageCustomHolder(itemView: View) : MessageContentHolder(itemView), ICustomMessageViewGroup {
    private var showMutiSelect = false

    override val variableLayout: Int
        get() = 0

    override fun initVariableViews() {
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        msgContentFrame?.removeAllViews()
        (itemView as? ViewGroup)?.let { root ->
            for (i in root.childCount - 1 downTo 0) {
                if (root.getChildAt(i).getTag(TAG_ITEM_VIEW) == true) root.removeViewAt(i)
            }
        }
    }

    fun setShowMutiSelect(show: Boolean) {
        showMutiSelect = show
        mMutiSelectCheckBox?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun addMessageContentView(contentView: View?) {
        val frame = msgContentFrame ?: return
        frame.removeAllViews()
        if (contentView == null) return
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        frame.addView(contentView)
    }

    override fun addMessageItemView(view: View?, position: Int, messageInfo: MessageInfo?) {
        val root = itemView as? ViewGroup ?: return
        if (view == null) return
        bubble_bg_rl?.visibility = View.GONE
        chatTimeText?.visibility = View.GONE
        (view.parent as? ViewGroup)?.removeView(view)
        for (i in root.childCount - 1 downTo 0) {
            if (root.getChildAt(i).getTag(TAG_ITEM_VIEW) == true) root.removeViewAt(i)
        }
        view.setTag(TAG_ITEM_VIEW, true)
        root.addView(view)
    }

    companion object {
        private val TAG_ITEM_VIEW = com.fenrivel.android.im.uikit.R.id.msg_content_fl
    }
}
