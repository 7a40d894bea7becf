package com.fenrivel.android.im.uikit.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * IM events IMUIKit hands to the app: a new message, the conversation list changed, the login was
 * taken over by another device or its signature expired. Every callback does nothing by default.
 */
public abstract class IMEventListener {

    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onNewMessage(V2TIMMessage v2TIMMessage) {
    }

    public void onRefreshConversation(List<? extends V2TIMConversation> conversations) {
    }
}
