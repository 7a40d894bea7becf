package com.fenrivel.android.avatalk.mvvm.message.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.component.message.MessageListAdapter
import com.fenrivel.android.im.uikit.component.message.holder.forward.ForwardMessageBaseHolder
import com.fenrivel.android.im.uikit.config.MessageListAdapterType
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 合并转发消息的详情列表：消息按转发时的顺序显示，使用转发消息的 holder。
 */
class ChatForwardHistoryAdapter : MessageListAdapter(MessageListAdapterType.MESSAGE_LAYOUT, false) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ForwardMessageBaseHolder.Factory.getInstanceMessageLayout(parent, this, viewType)

    fun setMOnItemLongClickListener(listener: MessageLayout.OnItemLongClickListener?) {
        onItemClickListener = listener
    }

    /** 合并消息下载下来的原始消息 */
    fun setDataForward(messages: List<V2TIMMessage>?) {
        setData(messages.orEmpty().mapNotNull { MessageInfoUtil.TIMMessage2MessageInfo(it) })
    }
}
