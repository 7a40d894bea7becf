// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.tencent.imsdk.v2.V2TIMManager.ERR_INVALID_PARAMETERS;
import static com.tencent.imsdk.v2.V2TIMManager.ERR_NETWORK;
import static com.tencent.imsdk.v2.V2TIMManager.ERR_USER_NOT_LOGGED_IN;
import static com.tencent.imsdk.v2.V2TIMManager.NOT_LOGGED_IN;
import static com.tencent.imsdk.v2.V2TIMManager.fail;
import static com.tencent.imsdk.v2.V2TIMManager.isEmpty;
import static com.tencent.imsdk.v2.V2TIMManager.ok;
import static com.tencent.imsdk.v2.V2TIMManager.post;
import static com.tencent.imsdk.v2.V2TIMManager.value;

/**
 * Makes, sends and keeps the logged-in user's messages. A sent message is stored in its
 * conversation and handed to the transport; one that arrives is stored, counted unread and
 * announced (onRecvNewMessage, then the conversation listeners).
 */
public class V2TIMMessageManager {
    private final V2TIMManager manager;
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        m.customElem = new V2TIMCustomElem(data);
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        m.imageElem = new V2TIMImageElem(imagePath);
        return m;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        m.soundElem = new V2TIMSoundElem(soundPath, duration);
        return m;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        m.videoElem = new V2TIMVideoElem(videoFilePath, type, duration, snapshotPath);
        return m;
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_FILE);
        m.fileElem = new V2TIMFileElem(filePath, fileName);
        return m;
    }

    public V2TIMMessage createLocationMessage(String desc, double longitude, double latitude) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION);
        m.locationElem = new V2TIMLocationElem(desc, longitude, latitude);
        return m;
    }

    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_FACE);
        m.faceElem = new V2TIMFaceElem(index, data);
        return m;
    }

    /** Several messages as one: title, summary lines and the messages. */
    public V2TIMMessage createMergerMessage(List<V2TIMMessage> messageList, String title, List<String> abstractList,
                                           String compatibleText) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_MERGER);
        m.mergerElem = new V2TIMMergerElem(title, abstractList, messageList);
        return m;
    }

    /** A new message with the content of message, to send elsewhere. */
    public V2TIMMessage createForwardMessage(V2TIMMessage message) {
        if (message == null) return null;
        V2TIMMessage m = create(message.elemType);
        m.textElem = message.textElem;
        m.customElem = message.customElem;
        m.imageElem = message.imageElem;
        m.soundElem = message.soundElem;
        m.videoElem = message.videoElem;
        m.fileElem = message.fileElem;
        m.locationElem = message.locationElem;
        m.faceElem = message.faceElem;
        m.mergerElem = message.mergerElem;
        return m;
    }

    private static V2TIMMessage create(int elemType) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = elemType;
        return m;
    }

    /**
     * To receiver (one-to-one) or to groupID; sending to a group joins it on the hub. Priority and
     * offline push info only matter to a real server. Returns the message ID.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        if (message == null) {
            fail(callback, ERR_INVALID_PARAMETERS, "message is null");
            return null;
        }
        LocalStore store = manager.store();
        ImTransport session = manager.session();
        if (store == null || session == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return message.msgID;
        }
        boolean group = !isEmpty(groupID);
        if (!group && isEmpty(receiver)) {
            fail(callback, ERR_INVALID_PARAMETERS, "receiver and groupID are both empty");
            return message.msgID;
        }
        V2TIMUserFullInfo peer = group ? null : session.getProfile(receiver);
        String groupName = group ? session.groupName(groupID) : null;
        LocalStore.Conversation conversation;
        boolean created;
        synchronized (store) {
            if (store.find(message.msgID) != null) {
                fail(callback, ERR_INVALID_PARAMETERS, "message was sent already");
                return message.msgID;
            }
            message.sender = store.userID;
            message.nickName = store.self.getNickName();
            message.faceUrl = store.self.getFaceUrl();
            message.userID = group ? null : receiver;
            message.groupID = group ? groupID : null;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.self = true;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
            if (message.imageElem != null) message.imageElem.uploaded();
            created = store.conversation(message.conversationID(), false) == null;
            conversation = store.conversation(message.conversationID(), true);
            if (peer != null) {
                conversation.showName = peer.getNickName();
                conversation.faceUrl = peer.getFaceUrl();
            }
            if (groupName != null) conversation.showName = groupName;
            conversation.add(message);
        }
        String error = null;
        try {
            if (group) session.joinGroup(groupID, store.userID);
            session.send(message, onlineUserOnly);
        } catch (RuntimeException e) {
            error = String.valueOf(e.getMessage());
        }
        V2TIMConversation snapshot;
        long total;
        synchronized (store) {
            message.status = error == null ? V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC : V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            snapshot = store.snapshot(conversation);
            total = store.totalUnread();
        }
        if (error == null) {
            value(callback, message);
        } else {
            fail(callback, ERR_NETWORK, error);
        }
        manager.conversationManager.notifyChanged(created, snapshot, total);
        return message.msgID;
    }

    /** Newest first, up to count, older than lastMsg (from the newest when it is null). */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(LocalStore.C2C_PREFIX + userID, count, lastMsg, false, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(LocalStore.GROUP_PREFIX + groupID, count, lastMsg, false, callback);
    }

    /**
     * As the calls above for an older getType; a newer one gives the messages newer than lastMsg,
     * oldest first, up to count (none when lastMsg is null: the start is then the newest).
     */
    public void getHistoryMessageList(V2TIMMessageListGetOption option,
                                      V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String conversationID = isEmpty(option.getGroupID())
                ? LocalStore.C2C_PREFIX + option.getUserID() : LocalStore.GROUP_PREFIX + option.getGroupID();
        boolean newer = option.getGetType() == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG
                || option.getGetType() == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_NEWER_MSG;
        history(conversationID, option.getCount(), option.getLastMsg(), newer, callback);
    }

    private void history(String conversationID, int count, V2TIMMessage lastMsg, boolean newer,
                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        LocalStore store = manager.store();
        if (store == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (store) {
            LocalStore.Conversation c = store.conversation(conversationID, false);
            if (c != null) {
                long before = Long.MAX_VALUE;
                if (lastMsg != null) {
                    before = lastMsg.seq;
                    for (V2TIMMessage m : c.messages) if (m.msgID.equals(lastMsg.msgID)) before = m.seq;
                }
                if (newer) {
                    for (int i = 0; i < c.messages.size() && page.size() < count; i++) {
                        V2TIMMessage m = c.messages.get(i);
                        if (m.seq > before) page.add(m);
                    }
                } else {
                    for (int i = c.messages.size() - 1; i >= 0 && page.size() < count; i--) {
                        V2TIMMessage m = c.messages.get(i);
                        if (m.seq < before) page.add(m);
                    }
                }
            }
        }
        value(callback, page);
    }

    /** The stored messages with these IDs; IDs not found are left out. */
    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        LocalStore store = manager.store();
        if (store == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        List<V2TIMMessage> found = new ArrayList<>();
        synchronized (store) {
            if (messageIDList != null) {
                for (String id : messageIDList) {
                    V2TIMMessage m = id == null ? null : store.find(id);
                    if (m != null) found.add(m);
                }
            }
        }
        value(callback, found);
    }

    /** Deletes from this client only. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        LocalStore store = manager.store();
        if (store == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        Map<String, V2TIMConversation> changed = new LinkedHashMap<>();
        long total;
        synchronized (store) {
            if (messages != null) {
                for (V2TIMMessage m : messages) {
                    if (m == null) continue;
                    for (LocalStore.Conversation c : store.conversations.values()) {
                        if (c.messages.removeIf(stored -> stored.msgID.equals(m.msgID))) changed.put(c.id, null);
                    }
                }
            }
            for (String id : changed.keySet()) changed.put(id, store.snapshot(store.conversation(id, false)));
            total = store.totalUnread();
        }
        ok(callback);
        for (V2TIMConversation c : changed.values()) manager.conversationManager.notifyChanged(false, c, total);
    }

    /** Clears the one-to-one history with this user on this client; the conversation stays. */
    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        clearHistory(LocalStore.C2C_PREFIX + userID, callback);
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        clearHistory(LocalStore.GROUP_PREFIX + groupID, callback);
    }

    private void clearHistory(String conversationID, V2TIMCallback callback) {
        LocalStore store = manager.store();
        if (store == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        V2TIMConversation snapshot = null;
        long total;
        synchronized (store) {
            LocalStore.Conversation c = store.conversation(conversationID, false);
            if (c != null && !c.messages.isEmpty()) {
                c.messages.clear();
                c.readSeq = c.lastSeq;
                snapshot = store.snapshot(c);
            }
            total = store.totalUnread();
        }
        ok(callback);
        if (snapshot != null) manager.conversationManager.notifyChanged(false, snapshot, total);
    }

    /** Only the sender may revoke; the recipients get onRecvMessageRevoked. */
    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        LocalStore store = manager.store();
        ImTransport session = manager.session();
        if (store == null || session == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        V2TIMMessage stored;
        V2TIMConversation snapshot;
        long total;
        synchronized (store) {
            stored = msg == null ? null : store.find(msg.msgID);
            if (stored == null || !stored.self) {
                fail(callback, ERR_INVALID_PARAMETERS, stored == null ? "message not found" : "not the sender");
                return;
            }
            stored.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
            snapshot = store.snapshot(store.conversation(stored.conversationID(), false));
            total = store.totalUnread();
        }
        try {
            session.revoke(stored, store.userID);
        } catch (RuntimeException e) {
            fail(callback, ERR_NETWORK, String.valueOf(e.getMessage()));
            return;
        }
        ok(callback);
        manager.conversationManager.notifyChanged(false, snapshot, total);
    }

    /** 0 receive, 2 receive without push notice; the stand-in sends no pushes, so it only keeps them. */
    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        LocalStore store = manager.store();
        if (store == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        synchronized (store) {
            if (userIDList != null) for (String id : userIDList) store.c2cReceiveOpt.put(id, opt);
        }
        ok(callback);
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        LocalStore store = manager.store();
        if (store == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        synchronized (store) {
            store.groupReceiveOpt.put(groupID, opt);
        }
        ok(callback);
    }

    // ---- from the transport (V2TIMManager's receiver)

    void deliver(V2TIMMessage m) {
        LocalStore store = manager.store();
        ImTransport session = manager.session();
        if (store == null || session == null || m == null || m.msgID == null) return;
        String groupName = m.isGroup() ? session.groupName(m.groupID) : null;
        boolean created;
        V2TIMConversation snapshot;
        long total;
        synchronized (store) {
            if (store.find(m.msgID) != null) return;
            m.self = store.userID.equals(m.sender);
            if (!m.isGroup() && !m.self) m.userID = m.sender;
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            m.friendRemark = store.remarkOf(m.sender);
            created = store.conversation(m.conversationID(), false) == null;
            LocalStore.Conversation c = store.conversation(m.conversationID(), true);
            if (c == null) return;
            if (!m.isGroup() && !m.self) {
                if (m.nickName != null) c.showName = m.nickName;
                if (m.faceUrl != null) c.faceUrl = m.faceUrl;
            }
            if (groupName != null) c.showName = groupName;
            c.add(m);
            snapshot = store.snapshot(c);
            total = store.totalUnread();
        }
        post(() -> {
            for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(m);
        });
        manager.conversationManager.notifyChanged(created, snapshot, total);
    }

    void revoked(String msgID, String operatorUserID) {
        LocalStore store = manager.store();
        ImTransport session = manager.session();
        if (store == null || session == null) return;
        V2TIMConversation snapshot = null;
        long total;
        synchronized (store) {
            V2TIMMessage m = store.find(msgID);
            if (m != null) {
                m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
                snapshot = store.snapshot(store.conversation(m.conversationID(), false));
            }
            total = store.totalUnread();
        }
        V2TIMUserFullInfo operator = V2TIMManager.profileOf(session, operatorUserID);
        post(() -> {
            for (V2TIMAdvancedMsgListener l : listeners) l.onRecvMessageRevoked(msgID, operator, null);
        });
        if (snapshot != null) manager.conversationManager.notifyChanged(false, snapshot, total);
    }

    /** The peer read the conversation up to receipt's message: one's own messages up to it are read. */
    void readReceipt(V2TIMMessageReceipt receipt) {
        LocalStore store = manager.store();
        if (store == null || receipt == null) return;
        synchronized (store) {
            LocalStore.Conversation c = store.conversation(LocalStore.C2C_PREFIX + receipt.getUserID(), false);
            if (c == null) return;
            int upTo = c.messages.size() - 1;
            for (int i = 0; i < c.messages.size(); i++) if (c.messages.get(i).msgID.equals(receipt.getMsgID())) upTo = i;
            for (int i = 0; i <= upTo; i++) if (c.messages.get(i).self) c.messages.get(i).peerRead = true;
        }
        post(() -> {
            List<V2TIMMessageReceipt> list = new ArrayList<>();
            list.add(receipt);
            for (V2TIMAdvancedMsgListener l : listeners) l.onRecvC2CReadReceipt(list);
        });
    }
}
