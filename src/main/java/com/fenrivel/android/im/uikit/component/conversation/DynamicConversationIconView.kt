package com.fenrivel.android.im.uikit.component.conversation

import com.fenrivel.android.im.uikit.component.gatherimage.DynamicLayoutView
import com.fenrivel.android.im.uikit.model.ConversationInfo

/**
 * 会话列表头像抽象类
 */
abstract class DynamicConversationIconView : DynamicLayoutView<ConversationInfo>()
