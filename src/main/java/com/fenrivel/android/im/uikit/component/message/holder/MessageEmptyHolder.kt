/*
 * Base holder for chat rows. Its constructor finds the shared views (time label, content frame,
 * checkbox, content layout), inflates the subclass's variableLayout into the content frame and
 * then lets the subclass look up its own views through initVariableViews. On each bind,
 * layoutViews styles the time label and decides whether to show it by comparing this message's
 * time with the previous item's.
 */
package com.fenrivel.android.im.uikit.component.message.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.util.DateTimeUtil

import java.util.Date

abstract class MessageEmptyHolder(itemView: View) : MessageBaseHolder(itemView) {
    var chatTimeText: TextView? = null
    var msgContentFrame: FrameLayout? = null
    var mContentLayout: View? = null
    var mMutiSelectCheckBox: AppCompatCheckBox? = null

    init {
        rootView = itemView
        chatTimeText = itemView.findViewById<TextView>(R.id.chat_time_tv)
        msgContentFrame = itemView.findViewById(R.id.msg_content_fl)
        mMutiSelectCheckBox = itemView.findViewById<AppCompatCheckBox>(R.id.select_checkbox)
        mContentLayout = itemView.findViewById<View>(R.id.messsage_content_layout)
        initVariableLayout()
    }

    abstract val variableLayout: Int
    abstract fun initVariableViews()
    /**
     * Inflates only while the frame has no children, so the layout is not added twice.
     * initVariableViews still runs when the frame is null or already filled.
     */
    private fun setVariableLayout(resId: Int) {
        if (msgContentFrame != null && msgContentFrame!!.childCount == 0) {

            View.inflate(rootView.context,resId,msgContentFrame)

        }
        initVariableViews()
    }

    private fun initVariableLayout() {
        // A value of 0 means the subclass has no layout, and then initVariableViews is never
        // called.
        if (variableLayout != 0) {
            setVariableLayout(variableLayout)
        }
    }

    override fun layoutViews(msg: MessageInfo?, position: Int) {
        // Each style override is applied only when it is set; 0 or null keeps the layout's
        // default.
        if (properties.chatTimeBubble != null) {
            chatTimeText?.setBackground(properties.chatTimeBubble)
        }
        if (properties.chatTimeFontColor != 0) {
            chatTimeText?.setTextColor(properties.chatTimeFontColor)
        }
        if (properties.chatTimeFontSize != 0) {
            chatTimeText?.setTextSize(properties.chatTimeFontSize.toFloat())
        }
        var showTime = true
        // msgTime is in seconds, since it is multiplied by 1000 for Date. Example: with the
        // previous item at 1000, this message at 1250 hides the label (gap 250) and at 1300 shows
        // it (gap 300). Positions 0 and 1 always show the time.
        if (msg != null && msg.msgTime > 0) {
            if (position > 1) {
                val preMsg = mAdapter?.getItem(position - 1)

                if(preMsg != null) {//正常消息
                    showTime = msg.msgTime - preMsg!!.msgTime >= 300 //超过5分钟显示时间，否则不显示
                    if(showTime) {
                        chatTimeText?.visibility = View.VISIBLE
                        chatTimeText?.text = DateTimeUtil.getTimeFormatText(Date(msg.msgTime * 1000))
                    }else{
                        chatTimeText?.visibility = View.GONE
                    }
                }
            } else {
                chatTimeText?.visibility = View.VISIBLE
                chatTimeText?.text = DateTimeUtil.getTimeFormatText(Date(msg.msgTime * 1000))
            }
        } else {
            chatTimeText?.visibility = View.GONE
        }
    }
}
