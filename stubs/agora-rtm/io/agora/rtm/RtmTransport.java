// Part of the stand-in for the Agora RTM SDK 1.x (io.agora.rtm): the relay between RtmClients, in place
// of Agora's servers. LocalRtmTransport (the default) relays among the clients of this JVM; another relay,
// e.g. through the stand-in server, is set with RtmTransport.Current.set before clients log in.
// RtmClient calls its transport on the SDK's worker thread, so a transport may block there; a Receiver
// only queues what it is handed, so a transport may call it from any thread.
package io.agora.rtm;

import java.util.List;

public interface RtmTransport {

    /** What the relay hands a logged-in user. */
    interface Receiver {
        void onPeerMessage(String fromUserId, String text, long serverTs);

        void onChannelMessage(String channelId, String fromUserId, String text, long serverTs);

        void onMemberJoined(String channelId, String userId, int memberCount);

        void onMemberLeft(String channelId, String userId, int memberCount);

        void onCall(Call call);
    }

    /** One step of a call invitation. */
    final class Call {
        public enum Kind { INVITE, CANCEL, ACCEPT, REFUSE }

        public final Kind kind;
        public final String callId;
        public final String callerId;
        public final String calleeId;
        public final String channelId;
        public final String content;
        public final String response;

        public Call(Kind kind, String callId, String callerId, String calleeId, String channelId,
                    String content, String response) {
            this.kind = kind;
            this.callId = callId;
            this.callerId = callerId;
            this.calleeId = calleeId;
            this.channelId = channelId;
            this.content = content;
            this.response = response;
        }

        /** The callee hears INVITE and CANCEL, the caller hears the answers. */
        public String to() {
            return kind == Kind.INVITE || kind == Kind.CANCEL ? calleeId : callerId;
        }
    }

    /** A second login of the same user replaces the first. */
    boolean login(String userId, Receiver receiver);

    /** Also leaves every channel the user is in. */
    void logout(String userId);

    /** false when the user is not logged in at the relay. */
    boolean join(String channelId, String userId);

    void leave(String channelId, String userId);

    List<String> members(String channelId);

    /** false when the peer is not logged in. */
    boolean sendToPeer(String fromUserId, String toUserId, String text);

    /** false when the sender is not in the channel. Everyone else in it hears the message. */
    boolean sendToChannel(String channelId, String fromUserId, String text);

    /** false when the addressee (Call.to()) is not logged in. */
    boolean sendCall(Call call);

    final class Current {
        private static volatile RtmTransport transport = new LocalRtmTransport();

        private Current() {
        }

        public static RtmTransport get() {
            return transport;
        }

        public static void set(RtmTransport relay) {
            transport = relay;
        }
    }
}
