// Part of the stand-in for the Agora RTM SDK 1.x (io.agora.rtm): the in-process relay (the default
// RtmTransport). Logged-in users are keyed by user id, channels by channel id.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalRtmTransport implements RtmTransport {
    private final Map<String, Receiver> users = new HashMap<>();
    private final Map<String, Set<String>> channels = new HashMap<>();

    @Override
    public synchronized boolean login(String userId, Receiver receiver) {
        users.put(userId, receiver);
        return true;
    }

    @Override
    public synchronized void logout(String userId) {
        for (String channelId : new ArrayList<>(channels.keySet())) leave(channelId, userId);
        users.remove(userId);
    }

    @Override
    public synchronized boolean join(String channelId, String userId) {
        if (!users.containsKey(userId)) return false;
        Set<String> members = channels.computeIfAbsent(channelId, k -> new LinkedHashSet<>());
        if (!members.add(userId)) return true;
        for (String other : members) {
            if (!other.equals(userId)) users.get(other).onMemberJoined(channelId, userId, members.size());
        }
        return true;
    }

    @Override
    public synchronized void leave(String channelId, String userId) {
        Set<String> members = channels.get(channelId);
        if (members == null || !members.remove(userId)) return;
        if (members.isEmpty()) channels.remove(channelId);
        for (String other : members) users.get(other).onMemberLeft(channelId, userId, members.size());
    }

    @Override
    public synchronized List<String> members(String channelId) {
        Set<String> members = channels.get(channelId);
        return members == null ? new ArrayList<>() : new ArrayList<>(members);
    }

    @Override
    public synchronized boolean sendToPeer(String fromUserId, String toUserId, String text) {
        Receiver peer = users.get(toUserId);
        if (peer == null) return false;
        peer.onPeerMessage(fromUserId, text, System.currentTimeMillis());
        return true;
    }

    @Override
    public synchronized boolean sendToChannel(String channelId, String fromUserId, String text) {
        Set<String> members = channels.get(channelId);
        if (members == null || !members.contains(fromUserId)) return false;
        long now = System.currentTimeMillis();
        for (String other : members) {
            if (!other.equals(fromUserId)) users.get(other).onChannelMessage(channelId, fromUserId, text, now);
        }
        return true;
    }

    @Override
    public synchronized boolean sendCall(Call call) {
        Receiver to = users.get(call.to());
        if (to == null) return false;
        to.onCall(call);
        return true;
    }
}
