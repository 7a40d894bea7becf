// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * The stand-in's link to the IM server: it carries messages, revokes and read receipts between
 * users and knows profiles, group members and friends. Not part of the SDK's API. The default is
 * InProcessImTransport (all clients of one JVM); V2TIMManager.setTransport puts another in place,
 * e.g. one that goes through the app's stand-in server. A transport hands each receiver its own
 * copies of what it carries.
 */
public interface ImTransport {

    /** What the transport delivers to a logged-in client. Any thread. */
    interface Receiver {
        void onMessage(V2TIMMessage message);

        void onRevoked(String msgID, String operatorUserID);

        void onReadReceipt(V2TIMMessageReceipt receipt);

        /** The same user connected from another client. */
        void onKickedOffline();

        /** A member changed the name or notice of a group the user is in: info is the group's as it is now. */
        void onGroupInfoChanged(V2TIMGroupInfo info);
    }

    /**
     * Starts delivery to userID; what was kept for the user while offline follows at once.
     * Returns 0, or an error code when the user may not log in.
     */
    int connect(String userID, String userSig, Receiver receiver);

    void disconnect(String userID, Receiver receiver);

    /**
     * To message.getUserID() for a one-to-one message, else to the other members of
     * message.getGroupID(). Offline users get it when they connect, unless onlineUserOnly.
     */
    void send(V2TIMMessage message, boolean onlineUserOnly);

    /** Tells the recipients of message that operatorUserID revoked it. */
    void revoke(V2TIMMessage message, String operatorUserID);

    void sendReadReceipt(String toUserID, V2TIMMessageReceipt receipt);

    void updateProfile(V2TIMUserFullInfo profile);

    /** A copy of the profile last set by userID, or null. */
    V2TIMUserFullInfo getProfile(String userID);

    void joinGroup(String groupID, String userID);

    void quitGroup(String groupID, String userID);

    List<V2TIMGroupInfo> joinedGroups(String userID);

    /** Keeps the name the group was created with. */
    void nameGroup(String groupID, String groupName);

    /** The group's name (its creator's, or the last a member set), or null. */
    String groupName(String groupID);

    /** Sets the group's name and notice, those of info that are not null, and tells every member (Receiver.onGroupInfoChanged). */
    void setGroupInfo(V2TIMGroupInfo info);

    /** The members of a group, its owner first; empty for a group the hub does not know. */
    List<String> groupMembers(String groupID);

    /** Makes two users each other's friends, or (friends false) ends it: the app's server does so. */
    void setFriends(String userID, String otherUserID, boolean friends);

    /** The user's friends, in the order they became friends. */
    List<String> friends(String userID);
}
