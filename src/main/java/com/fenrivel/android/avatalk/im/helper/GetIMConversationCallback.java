/*
 * Callback that hands a list of ConversationInfo items back to its caller.
 */
package com.fenrivel.android.avatalk.im.helper;

import com.fenrivel.android.im.uikit.model.ConversationInfo;

import java.util.List;

public interface GetIMConversationCallback {
    void getConversationCallback(List<ConversationInfo> conversationInfoList);
}
