package com.fenrivel.android.im.uikit.base

import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.component.message.MessageListAdapter
import com.fenrivel.android.im.uikit.interfaces.IChatProvider
import com.fenrivel.android.im.uikit.model.MessageInfo

/**
 * The messages of the open chat, oldest first, shared with the list adapter: every change is
 * told to the adapter as the matching MessageLayout.DATA_CHANGE_* kind.
 */
class ChatProvider : IChatProvider {
    private val mDataSource: MutableList<MessageInfo> = ArrayList()
    private var mAdapter: MessageListAdapter? = null

    override val dataSource: MutableList<MessageInfo>
        get() = mDataSource

    override fun addMessageList(messages: List<MessageInfo>, front: Boolean): Boolean {
        val added = messages.filter { msg -> mDataSource.none { it.id == msg.id } }
        if (front) {
            mDataSource.addAll(0, added)
            notify(MessageLayout.DATA_CHANGE_TYPE_ADD_FRONT, added.size)
        } else {
            mDataSource.addAll(added)
            notify(MessageLayout.DATA_CHANGE_TYPE_ADD_BACK, added.size)
        }
        return added.isNotEmpty()
    }

    /** Adds one message at the end, or updates it when a message with its id is there already. */
    fun addMessageInfo(msg: MessageInfo?): Boolean {
        if (msg == null) return false
        val index = mDataSource.indexOfFirst { it.id == msg.id }
        if (index >= 0) {
            mDataSource[index] = msg
            notify(MessageLayout.DATA_CHANGE_TYPE_UPDATE, index)
            return true
        }
        mDataSource.add(msg)
        notify(MessageLayout.DATA_CHANGE_TYPE_ADD_BACK, 1)
        return true
    }

    override fun updateMessageList(messages: List<MessageInfo>): Boolean {
        var changed = false
        for (msg in messages) {
            val index = mDataSource.indexOfFirst { it.id == msg.id }
            if (index >= 0) {
                mDataSource[index] = msg
                notify(MessageLayout.DATA_CHANGE_TYPE_UPDATE, index)
                changed = true
            }
        }
        return changed
    }

    /** Marks the message with this id revoked. */
    fun updateMessageRevoked(msgId: String?): Boolean {
        val index = mDataSource.indexOfFirst { it.id == msgId }
        if (index < 0) return false
        mDataSource[index].status = MessageInfo.MSG_STATUS_REVOKE
        mDataSource[index].msgType = MessageInfo.MSG_STATUS_REVOKE
        notify(MessageLayout.DATA_CHANGE_TYPE_UPDATE, index)
        return true
    }

    /** Marks one's own messages up to time (seconds) read by the peer. */
    fun updateReadMessage(time: Long) {
        var changed = false
        for (msg in mDataSource) {
            if (msg.isSelf && !msg.peerRead && msg.msgTime <= time) {
                msg.peerRead = true
                changed = true
            }
        }
        if (changed) notify(MessageLayout.DATA_CHANGE_TYPE_REFRESH, 0)
    }

    override fun deleteMessageList(messages: List<MessageInfo>): Boolean {
        val ids = messages.map { it.id }.toSet()
        val removed = mDataSource.removeAll { it.id in ids }
        if (removed) notify(MessageLayout.DATA_CHANGE_TYPE_REFRESH, 0)
        return removed
    }

    fun remove(index: Int) {
        if (index < 0 || index >= mDataSource.size) return
        mDataSource.removeAt(index)
        notify(MessageLayout.DATA_CHANGE_TYPE_DELETE, index)
    }

    fun clear() {
        mDataSource.clear()
        notify(MessageLayout.DATA_CHANGE_TYPE_REFRESH, 0)
    }

    override fun setAdapter(adapter: MessageListAdapter?) {
        mAdapter = adapter
    }

    private fun notify(type: Int, value: Int) {
        mAdapter?.notifyDataSourceChanged(type, value)
    }
}
