/*
 * Picks the message list layout: chatroom or ordinary chat.
 */
package com.fenrivel.android.im.uikit.config

enum class MessageListAdapterType {

    /**
     * 聊天室
     */
    CHATROOM_LAYOUT,

    /**
     * 普通 chat
     */
    MESSAGE_LAYOUT
}
