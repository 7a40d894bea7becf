package com.fenrivel.android.im.uikit.interfaces;

import com.fenrivel.android.im.uikit.base.ILayout;
import com.fenrivel.android.im.uikit.base.IUIKitCallBack;
import com.fenrivel.android.im.uikit.component.conversation.ConversationListLayout;
import com.fenrivel.android.im.uikit.model.ConversationInfo;

/**
 * Contract for a conversation screen whose list is exposed as a ConversationListLayout.
 */
public interface IConversationLayout extends ILayout {

    /**
     * Get conversation list
     *
     * @return Return ConversationListLayout
     */
    ConversationListLayout getConversationList();

    /**
     * Delete the specified position in the session list
     *
     * @param position
     * @param conversationInfo
     */
    void deleteConversation(int position, ConversationInfo conversationInfo);

    /**
     * Set the value of the current position session top
     *
     * @param conversation
     * @param callback
     */
    void setConversationTop(ConversationInfo conversation, IUIKitCallBack callback);

    /**
     * Takes the same position and conversation pair as deleteConversation. Unlike
     * setConversationTop, it has no callback to report the result.
     */
    void clearConversationMessage(int position, ConversationInfo conversation);
}
