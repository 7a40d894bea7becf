package com.fenrivel.android.im.uikit.base

import com.fenrivel.android.im.uikit.model.ConversationInfo

/**
 * The conversations ConversationManagerKit has loaded, newest first (top ones first).
 */
class ConversationProvider {
    private val mDataSource: MutableList<ConversationInfo> = ArrayList()

    val dataSource: List<ConversationInfo>
        get() = mDataSource

    fun setDataSource(list: List<ConversationInfo>) {
        mDataSource.clear()
        mDataSource.addAll(list)
    }

    /** Adds or replaces conversations by id and sorts the list again. */
    fun updateAdapter(infos: List<ConversationInfo>) {
        for (info in infos) {
            val index = mDataSource.indexOfFirst { it.conversationId == info.conversationId }
            if (index >= 0) mDataSource[index] = info else mDataSource.add(info)
        }
        sort()
    }

    fun deleteConversation(conversationId: String?): Boolean =
        mDataSource.removeAll { it.conversationId == conversationId }

    fun find(conversationId: String?): ConversationInfo? =
        mDataSource.firstOrNull { it.conversationId == conversationId }

    fun sort() {
        val top = mDataSource.filter { it.isTop }.sorted()
        val rest = mDataSource.filter { !it.isTop }.sorted()
        mDataSource.clear()
        mDataSource.addAll(top)
        mDataSource.addAll(rest)
    }

    fun clear() {
        mDataSource.clear()
    }
}
