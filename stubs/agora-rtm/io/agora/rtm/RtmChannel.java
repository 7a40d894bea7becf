// Stand-in for io.agora.rtm.RtmChannel of the Agora RTM SDK 1.x (RtmClient.createChannel): join, leave,
// messages to everyone else in the channel, member list. Results come on the SDK's worker thread.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

public class RtmChannel {
    private final RtmClient client;
    private final String id;
    private final RtmChannelListener listener;
    volatile boolean joined;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public void join(ResultCallback<Void> callback) {
        RtmClient.WORKER.execute(() -> {
            String me = client.userId();
            if (joined) {
                RtmClient.fail(callback, RtmStatusCode.JoinChannelError.JOIN_CHANNEL_ERR_ALREADY_JOINED, "already joined");
            } else if (me == null || !client.transport().join(id, me)) {
                RtmClient.fail(callback, RtmStatusCode.JoinChannelError.JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN, "not logged in");
            } else {
                joined = true;
                RtmClient.succeed(callback, null);
            }
        });
    }

    public void leave(ResultCallback<Void> callback) {
        RtmClient.WORKER.execute(() -> {
            leaveNow();
            RtmClient.succeed(callback, null);
        });
    }

    private void leaveNow() {
        String me = client.userId();
        if (joined && me != null) client.transport().leave(id, me);
        joined = false;
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        String text = message == null ? null : message.getText();
        RtmClient.WORKER.execute(() -> {
            String me = client.userId();
            if (me == null) {
                RtmClient.fail(callback, RtmStatusCode.ChannelMessageError.CHANNEL_MESSAGE_ERR_USER_NOT_LOGGED_IN, "not logged in");
            } else if (joined && client.transport().sendToChannel(id, me, text)) {
                RtmClient.succeed(callback, null);
            } else {
                RtmClient.fail(callback, RtmStatusCode.ChannelMessageError.CHANNEL_MESSAGE_ERR_NOT_IN_CHANNEL, "not in channel");
            }
        });
    }

    public void getMembers(ResultCallback<List<RtmChannelMember>> callback) {
        RtmClient.WORKER.execute(() -> {
            if (!joined) {
                RtmClient.fail(callback, RtmStatusCode.ChannelMessageError.CHANNEL_MESSAGE_ERR_NOT_IN_CHANNEL, "not in channel");
                return;
            }
            List<RtmChannelMember> members = new ArrayList<>();
            for (String userId : client.transport().members(id)) members.add(new RtmChannelMember(userId, id));
            RtmClient.succeed(callback, members);
        });
    }

    /** Leaves (without callbacks) and frees the id for a new createChannel. */
    public void release() {
        RtmClient.WORKER.execute(() -> {
            leaveNow();
            client.forget(this);
        });
    }

    void received(RtmMessage message, String fromUserId) {
        if (joined && listener != null) listener.onMessageReceived(message, new RtmChannelMember(fromUserId, id));
    }

    void memberJoined(String userId, int count) {
        if (!joined || listener == null) return;
        listener.onMemberJoined(new RtmChannelMember(userId, id));
        listener.onMemberCountUpdated(count);
    }

    void memberLeft(String userId, int count) {
        if (!joined || listener == null) return;
        listener.onMemberLeft(new RtmChannelMember(userId, id));
        listener.onMemberCountUpdated(count);
    }
}
