// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The default transport: a hub for all V2TIMManager clients of the JVM, keyed by user ID and
 * group ID. What it carries goes through JSON, as over a wire, so no two clients share an object.
 * Deliveries run on the sender's thread; deliveries for an offline user wait until they connect.
 */
public class InProcessImTransport implements ImTransport {
    private static final Gson GSON = new Gson();

    private final Map<String, Receiver> online = new HashMap<>();
    private final Map<String, List<Consumer<Receiver>>> waiting = new HashMap<>();
    private final Map<String, Set<String>> groups = new LinkedHashMap<>();
    /** Each group's name, notice and time of their last change. */
    private final Map<String, V2TIMGroupInfo> groupInfos = new HashMap<>();
    private final Map<String, String> profiles = new HashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>();

    @Override
    public int connect(String userID, String userSig, Receiver receiver) {
        Receiver previous;
        List<Consumer<Receiver>> kept;
        synchronized (this) {
            previous = online.put(userID, receiver);
            kept = waiting.remove(userID);
        }
        if (previous != null && previous != receiver) previous.onKickedOffline();
        if (kept != null) for (Consumer<Receiver> delivery : kept) delivery.accept(receiver);
        return 0;
    }

    @Override
    public synchronized void disconnect(String userID, Receiver receiver) {
        if (online.get(userID) == receiver) online.remove(userID);
    }

    @Override
    public void send(V2TIMMessage message, boolean onlineUserOnly) {
        String json = GSON.toJson(message);
        for (String to : recipients(message)) {
            deliver(to, r -> r.onMessage(GSON.fromJson(json, V2TIMMessage.class)), !onlineUserOnly);
        }
    }

    @Override
    public void revoke(V2TIMMessage message, String operatorUserID) {
        String msgID = message.getMsgID();
        for (String to : recipients(message)) deliver(to, r -> r.onRevoked(msgID, operatorUserID), true);
    }

    @Override
    public void sendReadReceipt(String toUserID, V2TIMMessageReceipt receipt) {
        String json = GSON.toJson(receipt);
        deliver(toUserID, r -> r.onReadReceipt(GSON.fromJson(json, V2TIMMessageReceipt.class)), true);
    }

    @Override
    public synchronized void updateProfile(V2TIMUserFullInfo profile) {
        profiles.put(profile.getUserID(), GSON.toJson(profile));
    }

    @Override
    public synchronized V2TIMUserFullInfo getProfile(String userID) {
        String json = profiles.get(userID);
        return json == null ? null : GSON.fromJson(json, V2TIMUserFullInfo.class);
    }

    @Override
    public synchronized void joinGroup(String groupID, String userID) {
        groups.computeIfAbsent(groupID, g -> new LinkedHashSet<>()).add(userID);
    }

    @Override
    public synchronized void quitGroup(String groupID, String userID) {
        Set<String> members = groups.get(groupID);
        if (members != null) members.remove(userID);
    }

    @Override
    public synchronized void nameGroup(String groupID, String groupName) {
        groupInfos.computeIfAbsent(groupID, g -> new V2TIMGroupInfo()).groupName = groupName;
    }

    @Override
    public synchronized String groupName(String groupID) {
        V2TIMGroupInfo info = groupInfos.get(groupID);
        return info == null ? null : info.groupName;
    }

    @Override
    public void setGroupInfo(V2TIMGroupInfo info) {
        String json;
        List<String> members;
        synchronized (this) {
            V2TIMGroupInfo kept = groupInfos.computeIfAbsent(info.groupID, g -> new V2TIMGroupInfo());
            if (info.groupName != null) kept.groupName = info.groupName;
            if (info.notification != null) kept.notification = info.notification;
            kept.lastInfoTime = System.currentTimeMillis() / 1000;
            json = GSON.toJson(new V2TIMGroupInfo(info.groupID, kept, null, 0));
            members = groupMembers(info.groupID);
        }
        for (String m : members) deliver(m, r -> r.onGroupInfoChanged(GSON.fromJson(json, V2TIMGroupInfo.class)), true);
    }

    /** The hub knows a group by its ID, name, notice and members; the first member to join is its owner. */
    @Override
    public synchronized List<V2TIMGroupInfo> joinedGroups(String userID) {
        List<V2TIMGroupInfo> list = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : groups.entrySet()) {
            Set<String> members = e.getValue();
            if (!members.contains(userID)) continue;
            list.add(new V2TIMGroupInfo(e.getKey(), groupInfos.getOrDefault(e.getKey(), new V2TIMGroupInfo()), members.iterator().next(), members.size()));
        }
        return list;
    }

    @Override
    public synchronized List<String> groupMembers(String groupID) {
        Set<String> members = groups.get(groupID);
        return members == null ? new ArrayList<>() : new ArrayList<>(members);
    }

    @Override
    public synchronized void setFriends(String userID, String otherUserID, boolean areFriends) {
        for (String[] pair : new String[][]{{userID, otherUserID}, {otherUserID, userID}}) {
            Set<String> list = friends.computeIfAbsent(pair[0], u -> new LinkedHashSet<>());
            if (areFriends) list.add(pair[1]);
            else list.remove(pair[1]);
        }
    }

    @Override
    public synchronized List<String> friends(String userID) {
        return new ArrayList<>(friends.getOrDefault(userID, Set.of()));
    }

    private synchronized List<String> recipients(V2TIMMessage message) {
        List<String> to = new ArrayList<>();
        if (message.isGroup()) {
            Set<String> members = groups.get(message.getGroupID());
            if (members != null) for (String m : members) if (!m.equals(message.getSender())) to.add(m);
        } else if (message.getUserID() != null) {
            to.add(message.getUserID());
        }
        return to;
    }

    private void deliver(String userID, Consumer<Receiver> delivery, boolean keepWhileOffline) {
        Receiver receiver;
        synchronized (this) {
            receiver = online.get(userID);
            if (receiver == null) {
                if (keepWhileOffline) waiting.computeIfAbsent(userID, u -> new ArrayList<>()).add(delivery);
                return;
            }
        }
        delivery.accept(receiver);
    }
}
