/*
 * Singleton supplier that builds a fresh CustomConversationAdapter for the conversation list on
 * every call.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.fenrivel.android.avatalk.im.adapter.CustomConversationAdapter
import kotlin.jvm.internal.Lambda

/**
 * 消息适配器
 */
internal object ConversationListAdapterProvider : Lambda<CustomConversationAdapter>(0), () -> CustomConversationAdapter {
    override fun invoke(): CustomConversationAdapter {
        return CustomConversationAdapter()
    }
}
