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

/** The groups of the logged-in user, as the transport knows them. */
public class V2TIMGroupManager {
    private final V2TIMManager manager;

    V2TIMGroupManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        LocalStore store = manager.store();
        ImTransport session = manager.session();
        if (store == null || session == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        value(callback, session.joinedGroups(store.userID));
    }

    /** Adds the users to the group; the callback gets the IDs added. */
    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMValueCallback<List<String>> callback) {
        ImTransport session = manager.session();
        if (manager.store() == null || session == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        if (isEmpty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        List<String> added = new ArrayList<>();
        if (userList != null) {
            for (String user : userList) {
                if (isEmpty(user)) continue;
                session.joinGroup(groupID, user);
                added.add(user);
            }
        }
        value(callback, added);
    }

    /** Removes the members from the group; only its owner may. The callback gets the IDs removed. */
    public void kickGroupMember(String groupID, List<String> memberList, String reason,
                                V2TIMValueCallback<List<String>> callback) {
        LocalStore store = manager.store();
        ImTransport session = manager.session();
        if (store == null || session == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        List<String> members = session.groupMembers(groupID);
        if (members.isEmpty() || !members.get(0).equals(store.userID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "only the group owner may remove members");
            return;
        }
        List<String> removed = new ArrayList<>();
        if (memberList != null) {
            for (String member : memberList) {
                if (members.contains(member)) {
                    session.quitGroup(groupID, member);
                    removed.add(member);
                }
            }
        }
        value(callback, removed);
    }

    /** Sets the group's name and notice, those of info that are not null; a member may, and every member is told. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        LocalStore store = manager.store();
        ImTransport session = manager.session();
        if (store == null || session == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        if (info == null || !session.groupMembers(info.groupID).contains(store.userID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "not a member of the group");
            return;
        }
        session.setGroupInfo(info);
        ok(callback);
    }

    /** The profiles of the group's members, its owner first. */
    public void getGroupMemberList(String groupID, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        ImTransport session = manager.session();
        if (manager.store() == null || session == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String member : session.groupMembers(groupID)) list.add(profileOf(session, member));
        value(callback, list);
    }
}
