// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the SDK keeps on the device for one user: conversations with their messages and read
 * marks, the user's profile, contacts and receive options. Held in memory for the process, one
 * per user ID, so it outlives logout and login. Callers lock the store while they use it.
 */
final class LocalStore {
    static final String C2C_PREFIX = "c2c_";
    static final String GROUP_PREFIX = "group_";

    private static final Map<String, LocalStore> STORES = new HashMap<>();

    static synchronized LocalStore of(String userID) {
        return STORES.computeIfAbsent(userID, LocalStore::new);
    }

    final String userID;
    final V2TIMUserFullInfo self;
    final Map<String, Conversation> conversations = new LinkedHashMap<>();
    final Map<String, V2TIMFriendInfo> friends = new LinkedHashMap<>();
    final Map<String, Integer> c2cReceiveOpt = new HashMap<>();
    final Map<String, Integer> groupReceiveOpt = new HashMap<>();

    private LocalStore(String userID) {
        this.userID = userID;
        this.self = new V2TIMUserFullInfo(userID);
    }

    /** The conversation with this ID, made if absent; null for an ID of neither form. */
    Conversation conversation(String conversationID, boolean create) {
        Conversation c = conversations.get(conversationID);
        if (c != null || !create) return c;
        c = Conversation.forID(conversationID);
        if (c != null) conversations.put(conversationID, c);
        return c;
    }

    V2TIMMessage find(String msgID) {
        for (Conversation c : conversations.values()) {
            for (V2TIMMessage m : c.messages) if (m.msgID.equals(msgID)) return m;
        }
        return null;
    }

    long totalUnread() {
        long total = 0;
        for (Conversation c : conversations.values()) total += c.unread();
        return total;
    }

    String remarkOf(String userID) {
        V2TIMFriendInfo f = friends.get(userID);
        return f == null ? null : f.getFriendRemark();
    }

    V2TIMConversation snapshot(Conversation c) {
        String name = c.showName;
        if (c.type == V2TIMConversation.V2TIM_C2C) {
            String remark = remarkOf(c.userID);
            if (remark != null && !remark.isEmpty()) name = remark;
        }
        if (name == null || name.isEmpty()) name = c.type == V2TIMConversation.V2TIM_C2C ? c.userID : c.groupID;
        return new V2TIMConversation(c.id, c.type, c.userID, c.groupID, name, c.faceUrl, c.unread(), c.last());
    }

    static final class Conversation {
        final String id;
        final int type;
        final String userID;
        final String groupID;
        /** Oldest first. */
        final List<V2TIMMessage> messages = new ArrayList<>();
        long lastSeq;
        /** Messages of others up to this seq are read. */
        long readSeq;
        String showName;
        String faceUrl;

        private Conversation(String id, int type, String userID, String groupID) {
            this.id = id;
            this.type = type;
            this.userID = userID;
            this.groupID = groupID;
        }

        static Conversation forID(String id) {
            if (id == null) return null;
            if (id.startsWith(C2C_PREFIX) && id.length() > C2C_PREFIX.length()) {
                return new Conversation(id, V2TIMConversation.V2TIM_C2C, id.substring(C2C_PREFIX.length()), null);
            }
            if (id.startsWith(GROUP_PREFIX) && id.length() > GROUP_PREFIX.length()) {
                return new Conversation(id, V2TIMConversation.V2TIM_GROUP, null, id.substring(GROUP_PREFIX.length()));
            }
            return null;
        }

        void add(V2TIMMessage m) {
            m.seq = ++lastSeq;
            messages.add(m);
        }

        V2TIMMessage last() {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }

        int unread() {
            int n = 0;
            for (V2TIMMessage m : messages) if (!m.self && m.seq > readSeq) n++;
            return n;
        }

        /** The newest message of others, the one a read receipt names. */
        V2TIMMessage lastIncoming() {
            for (int i = messages.size() - 1; i >= 0; i--) if (!messages.get(i).self) return messages.get(i);
            return null;
        }

        long lastTime() {
            V2TIMMessage m = last();
            return m == null ? 0 : m.timestamp;
        }
    }
}
