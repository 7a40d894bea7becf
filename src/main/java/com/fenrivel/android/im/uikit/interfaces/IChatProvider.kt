package com.fenrivel.android.im.uikit.interfaces

import com.fenrivel.android.im.uikit.component.message.MessageListAdapter
import com.fenrivel.android.im.uikit.model.MessageInfo

/**
 * Message List management interface.
 */
interface IChatProvider {
    /**
     * Get a copy of the data source.
     */
    val dataSource: List<MessageInfo>?

    /**
     * Add a list of message to the current list.
     *
     * @param messages a list of message ready to add.
     * @param front    Whether to place it at the front.
     */
    fun addMessageList(messages: List<MessageInfo>, front: Boolean): Boolean

    /**
     * Update a list of message to the current list.
     * @param messages a list of message you want to update.
     */
    fun updateMessageList(messages: List<MessageInfo>): Boolean

    /**
     * Delete a list of message to the current list.
     *  @param messages a list of message you want to delete.
     */
    fun deleteMessageList(messages: List<MessageInfo>): Boolean

    /**
     * Set message list adapter .
     *
     * @param adapter  the adapter of message list
     **/
    fun setAdapter(adapter: MessageListAdapter?)
}
