package com.tencent.imsdk.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The IM stand-in's hub: what one user sends is listed, unread, for the other until read. */
@RunWith(RobolectricTestRunner.class)
public class ImHubDeliveryTest {

    @Test
    public void textFromAArrivesUnreadInBsListAndClearsOnRead() {
        String a = "a-" + UUID.randomUUID();
        String b = "b-" + UUID.randomUUID();
        V2TIMManager sender = new V2TIMManager();
        V2TIMManager app = V2TIMManager.getInstance();
        List<V2TIMMessage> received = new ArrayList<>();
        app.initSDK(null, 1, new V2TIMSDKConfig());
        app.login(b, "sig", null);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                received.add(msg);
            }
        });
        sender.initSDK(null, 1, new V2TIMSDKConfig());
        sender.login(a, "sig", null);

        V2TIMMessageManager out = sender.messageManager();
        out.sendMessage(out.createTextMessage("hello"), b, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null);
        idle();

        assertEquals(1, received.size());
        assertEquals("hello", received.get(0).getTextElem().getText());
        V2TIMConversation conversation = conversationWith(a);
        assertNotNull(conversation);
        assertEquals(1, conversation.getUnreadCount());
        assertEquals(received.get(0).getMsgID(), conversation.getLastMessage().getMsgID());

        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversation.getConversationID(), 0, 0, null);
        idle();
        assertEquals(0, conversationWith(a).getUnreadCount());
        app.logout(null);
        sender.logout(null);
    }

    private static V2TIMConversation conversationWith(String userID) {
        List<V2TIMConversation> found = new ArrayList<>();
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation c : result.getConversationList()) {
                    if (userID.equals(c.getUserID())) found.add(c);
                }
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(code + " " + desc);
            }
        });
        idle();
        return found.isEmpty() ? null : found.get(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
