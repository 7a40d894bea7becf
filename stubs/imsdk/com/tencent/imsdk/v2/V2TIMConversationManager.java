// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.tencent.imsdk.v2.V2TIMManager.ERR_INVALID_PARAMETERS;
import static com.tencent.imsdk.v2.V2TIMManager.ERR_USER_NOT_LOGGED_IN;
import static com.tencent.imsdk.v2.V2TIMManager.NOT_LOGGED_IN;
import static com.tencent.imsdk.v2.V2TIMManager.fail;
import static com.tencent.imsdk.v2.V2TIMManager.ok;
import static com.tencent.imsdk.v2.V2TIMManager.post;
import static com.tencent.imsdk.v2.V2TIMManager.value;

/** The logged-in user's conversations, newest first, with their unread counts. */
public class V2TIMConversationManager {
    private final V2TIMManager manager;
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    /** Last total told to the listeners; main thread only. */
    private long toldTotal = -1;

    V2TIMConversationManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** A page of count conversations starting at nextSeq (0 for the first page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        LocalStore store = manager.store();
        if (store == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>();
        synchronized (store) {
            List<LocalStore.Conversation> sorted = new ArrayList<>(store.conversations.values());
            sorted.sort((a, b) -> Long.compare(b.lastTime(), a.lastTime()));
            for (LocalStore.Conversation c : sorted) all.add(store.snapshot(c));
        }
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(from + Math.max(count, 0), all.size());
        value(callback, new V2TIMConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to))));
    }

    /** The conversations with these IDs that exist. */
    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        LocalStore store = manager.store();
        if (store == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        List<V2TIMConversation> list = new ArrayList<>();
        synchronized (store) {
            if (conversationIDList != null) {
                for (String id : conversationIDList) {
                    LocalStore.Conversation c = store.conversation(id, false);
                    if (c != null) list.add(store.snapshot(c));
                }
            }
        }
        value(callback, list);
    }

    /** A conversation without messages yet is given empty. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        LocalStore store = manager.store();
        if (store == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        V2TIMConversation snapshot;
        synchronized (store) {
            LocalStore.Conversation c = store.conversation(conversationID, false);
            if (c == null) c = LocalStore.Conversation.forID(conversationID);
            snapshot = c == null ? null : store.snapshot(c);
        }
        if (snapshot == null) {
            fail(callback, ERR_INVALID_PARAMETERS, "invalid conversationID: " + conversationID);
        } else {
            value(callback, snapshot);
        }
    }

    /**
     * Marks the conversation read up to cleanSequence, else up to cleanTimestamp (seconds), else
     * (both 0) entirely. The peer of a one-to-one conversation gets a read receipt.
     */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence,
                                                    V2TIMCallback callback) {
        LocalStore store = manager.store();
        ImTransport session = manager.session();
        if (store == null || session == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        LocalStore.Conversation c;
        V2TIMMessageReceipt receipt = null;
        V2TIMConversation snapshot;
        long total;
        boolean changed;
        synchronized (store) {
            c = store.conversation(conversationID, false);
            if (c == null) {
                if (LocalStore.Conversation.forID(conversationID) == null) {
                    fail(callback, ERR_INVALID_PARAMETERS, "invalid conversationID: " + conversationID);
                } else {
                    ok(callback);
                }
                return;
            }
            int before = c.unread();
            long upTo = c.lastSeq;
            if (cleanSequence > 0) {
                upTo = Math.min(cleanSequence, c.lastSeq);
            } else if (cleanTimestamp > 0) {
                upTo = 0;
                for (V2TIMMessage m : c.messages) if (m.timestamp <= cleanTimestamp) upTo = m.seq;
            }
            c.readSeq = Math.max(c.readSeq, upTo);
            changed = c.unread() != before;
            if (changed && c.type == V2TIMConversation.V2TIM_C2C) {
                for (int i = c.messages.size() - 1; i >= 0 && receipt == null; i--) {
                    V2TIMMessage m = c.messages.get(i);
                    if (!m.self && m.seq <= c.readSeq) receipt = new V2TIMMessageReceipt(m.msgID, store.userID);
                }
            }
            snapshot = store.snapshot(c);
            total = store.totalUnread();
        }
        if (receipt != null) session.sendReadReceipt(c.userID, receipt);
        ok(callback);
        if (changed) notifyChanged(false, snapshot, total);
    }

    /** Removes the conversation and its messages from this client. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        LocalStore store = manager.store();
        if (store == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        long total;
        synchronized (store) {
            if (store.conversations.remove(conversationID) == null && LocalStore.Conversation.forID(conversationID) == null) {
                fail(callback, ERR_INVALID_PARAMETERS, "invalid conversationID: " + conversationID);
                return;
            }
            total = store.totalUnread();
        }
        ok(callback);
        notifyTotal(total);
    }

    // ---- for the other managers

    void notifyChanged(boolean created, V2TIMConversation conversation, long totalUnread) {
        post(() -> {
            for (V2TIMConversationListener l : listeners) {
                List<V2TIMConversation> list = new ArrayList<>();
                list.add(conversation);
                if (created) l.onNewConversation(list);
                else l.onConversationChanged(list);
            }
        });
        notifyTotal(totalUnread);
    }

    private void notifyTotal(long totalUnread) {
        post(() -> {
            if (totalUnread != toldTotal) {
                toldTotal = totalUnread;
                for (V2TIMConversationListener l : listeners) l.onTotalUnreadMessageCountChanged(totalUnread);
            }
        });
    }

    /** A group's conversation takes the group's new name. */
    void groupInfoChanged(V2TIMGroupInfo info) {
        LocalStore store = manager.store();
        if (store == null) return;
        V2TIMConversation snapshot;
        long total;
        synchronized (store) {
            LocalStore.Conversation c = store.conversation(LocalStore.GROUP_PREFIX + info.groupID, false);
            if (c == null) return;
            c.showName = info.groupName;
            snapshot = store.snapshot(c);
            total = store.totalUnread();
        }
        notifyChanged(false, snapshot, total);
    }

    void syncStarted() {
        post(() -> {
            toldTotal = -1;
            for (V2TIMConversationListener l : listeners) l.onSyncServerStart();
        });
    }

    void syncFinished() {
        post(() -> {
            for (V2TIMConversationListener l : listeners) l.onSyncServerFinish();
        });
    }
}
