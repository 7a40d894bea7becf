/*
 * Holds one chat conversation entry, with every field mutable, nullable and defaulting to null.
 */
package com.fenrivel.android.model_library.model.im.conversation

class WeConversationModel(
    var conversationId: String? = null,
    var userId: String? = null,
    var groupId: String? = null,
    var unreadCount: Int? = null,
    var showName: String? = null,
    var avatarUrl: String? = null
)
