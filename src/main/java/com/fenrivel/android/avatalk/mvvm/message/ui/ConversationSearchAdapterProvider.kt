/*
 * Singleton supplier for the search results list; like the conversation list supplier, it returns
 * a new CustomConversationAdapter on every call.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.fenrivel.android.avatalk.im.adapter.CustomConversationAdapter
import kotlin.jvm.internal.Lambda

/**
 * 搜索消息适配器
 */
internal object ConversationSearchAdapterProvider : Lambda<CustomConversationAdapter>(0), () -> CustomConversationAdapter {
    override fun invoke(): CustomConversationAdapter {
        return CustomConversationAdapter()
    }
}
