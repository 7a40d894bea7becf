// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

import static com.tencent.imsdk.v2.V2TIMManager.ERR_INVALID_PARAMETERS;
import static com.tencent.imsdk.v2.V2TIMManager.ERR_USER_NOT_LOGGED_IN;
import static com.tencent.imsdk.v2.V2TIMManager.NOT_LOGGED_IN;
import static com.tencent.imsdk.v2.V2TIMManager.fail;
import static com.tencent.imsdk.v2.V2TIMManager.isEmpty;
import static com.tencent.imsdk.v2.V2TIMManager.ok;
import static com.tencent.imsdk.v2.V2TIMManager.profileOf;
import static com.tencent.imsdk.v2.V2TIMManager.value;

/**
 * The logged-in user's contacts. The app adds friends through its own server, which tells the IM
 * server (ImTransport.setFriends); a contact is such a friend, or anyone the user has set friend
 * info (a remark) on.
 */
public class V2TIMFriendshipManager {
    private final V2TIMManager manager;

    V2TIMFriendshipManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        LocalStore store = manager.store();
        ImTransport session = manager.session();
        if (store == null || session == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        List<V2TIMFriendInfo> entries;
        synchronized (store) {
            entries = new ArrayList<>(store.friends.values());
            for (String id : session.friends(store.userID)) {
                if (store.friends.containsKey(id)) continue;
                V2TIMFriendInfo f = new V2TIMFriendInfo();
                f.setUserID(id);
                entries.add(f);
            }
        }
        List<V2TIMFriendInfo> list = new ArrayList<>();
        for (V2TIMFriendInfo f : entries) list.add(f.withProfile(profileOf(session, f.getUserID())));
        value(callback, list);
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        LocalStore store = manager.store();
        ImTransport session = manager.session();
        if (store == null || session == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        List<V2TIMFriendInfoResult> list = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) {
                V2TIMFriendInfo f;
                synchronized (store) {
                    f = store.friends.get(id);
                }
                if (f == null) {
                    f = new V2TIMFriendInfo();
                    f.setUserID(id);
                }
                list.add(new V2TIMFriendInfoResult(f.withProfile(profileOf(session, id))));
            }
        }
        value(callback, list);
    }

    /** Sets the remark; the user's conversation then shows it as its name. */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        LocalStore store = manager.store();
        if (store == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        if (info == null || isEmpty(info.getUserID())) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        V2TIMConversation snapshot = null;
        long total;
        synchronized (store) {
            V2TIMFriendInfo f = store.friends.computeIfAbsent(info.getUserID(), id -> {
                V2TIMFriendInfo n = new V2TIMFriendInfo();
                n.setUserID(id);
                return n;
            });
            if (info.getFriendRemark() != null) f.setFriendRemark(info.getFriendRemark());
            LocalStore.Conversation c = store.conversation(LocalStore.C2C_PREFIX + info.getUserID(), false);
            if (c != null) snapshot = store.snapshot(c);
            total = store.totalUnread();
        }
        ok(callback);
        if (snapshot != null) manager.conversationManager.notifyChanged(false, snapshot, total);
    }
}
