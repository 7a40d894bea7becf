// Stand-in for io.agora.rtm.RtmClient of the Agora RTM SDK 1.x (not served; needs Agora's servers).
// Login, peer messages, channels and call invitations go through an RtmTransport (RtmTransport.Current,
// the in-process LocalRtmTransport unless another is set); every result and event is reported on the
// SDK's worker thread, in order. The token is not checked: there is no Agora server to check it.
package io.agora.rtm;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtmClient {

    static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "agora-rtm");
        t.setDaemon(true);
        return t;
    });

    private final RtmClientListener listener;
    private final Map<String, RtmChannel> channels = new ConcurrentHashMap<>();
    private final RtmCallManager callManager = new RtmCallManager(this);
    private volatile RtmTransport transport;
    private volatile String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) throw new Exception("RtmClient: appId is required");
        return new RtmClient(listener);
    }

    static <T> void succeed(ResultCallback<T> callback, T result) {
        if (callback != null) callback.onSuccess(result);
    }

    static void fail(ResultCallback<?> callback, int code, String description) {
        if (callback != null) callback.onFailure(new ErrorInfo(code, description));
    }

    private void connection(int state, int reason) {
        if (listener != null) listener.onConnectionStateChanged(state, reason);
    }

    String userId() {
        return userId;
    }

    RtmTransport transport() {
        return transport;
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        WORKER.execute(() -> {
            if (this.userId != null) {
                fail(callback, RtmStatusCode.LoginError.LOGIN_ERR_ALREADY_LOGIN, "already logged in");
                return;
            }
            if (userId == null || userId.trim().isEmpty()) {
                fail(callback, RtmStatusCode.LoginError.LOGIN_ERR_INVALID_ARGUMENT, "empty user id");
                return;
            }
            connection(RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTING,
                    RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN);
            RtmTransport relay = RtmTransport.Current.get();
            if (!relay.login(userId, receiver)) {
                connection(RtmStatusCode.ConnectionState.CONNECTION_STATE_DISCONNECTED,
                        RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN_FAILURE);
                fail(callback, RtmStatusCode.LoginError.LOGIN_ERR_UNKNOWN, "relay refused the login");
                return;
            }
            transport = relay;
            this.userId = userId;
            connection(RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED,
                    RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
            succeed(callback, null);
        });
    }

    /** Also leaves every channel. */
    public void logout(ResultCallback<Void> callback) {
        WORKER.execute(() -> {
            if (userId != null) {
                transport.logout(userId);
                for (RtmChannel channel : channels.values()) channel.joined = false;
                userId = null;
                connection(RtmStatusCode.ConnectionState.CONNECTION_STATE_DISCONNECTED,
                        RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGOUT);
            }
            succeed(callback, null);
        });
    }

    /** null when the id is empty or a channel of this id was created and not released. */
    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (channelId == null || channelId.isEmpty()) return null;
        RtmChannel channel = new RtmChannel(this, channelId, channelListener);
        return channels.putIfAbsent(channelId, channel) == null ? channel : null;
    }

    void forget(RtmChannel channel) {
        channels.remove(channel.getId(), channel);
    }

    public RtmMessage createMessage() {
        return new RtmMessage(null);
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
                                  ResultCallback<Void> callback) {
        String text = message == null ? null : message.getText();
        WORKER.execute(() -> {
            if (userId == null) {
                fail(callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN, "not logged in");
            } else if (peerId != null && transport.sendToPeer(userId, peerId, text)) {
                succeed(callback, null);
            } else {
                fail(callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_PEER_UNREACHABLE, "peer offline");
            }
        });
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    /** Logs out (without callbacks) and drops the channels. */
    public void release() {
        WORKER.execute(() -> {
            if (userId != null) transport.logout(userId);
            userId = null;
            channels.clear();
        });
    }

    private final RtmTransport.Receiver receiver = new RtmTransport.Receiver() {
        @Override
        public void onPeerMessage(String fromUserId, String text, long serverTs) {
            WORKER.execute(() -> {
                if (listener != null) listener.onMessageReceived(new RtmMessage(text, serverTs), fromUserId);
            });
        }

        @Override
        public void onChannelMessage(String channelId, String fromUserId, String text, long serverTs) {
            WORKER.execute(() -> {
                RtmChannel channel = channels.get(channelId);
                if (channel != null) channel.received(new RtmMessage(text, serverTs), fromUserId);
            });
        }

        @Override
        public void onMemberJoined(String channelId, String memberId, int memberCount) {
            WORKER.execute(() -> {
                RtmChannel channel = channels.get(channelId);
                if (channel != null) channel.memberJoined(memberId, memberCount);
            });
        }

        @Override
        public void onMemberLeft(String channelId, String memberId, int memberCount) {
            WORKER.execute(() -> {
                RtmChannel channel = channels.get(channelId);
                if (channel != null) channel.memberLeft(memberId, memberCount);
            });
        }

        @Override
        public void onCall(RtmTransport.Call call) {
            WORKER.execute(() -> callManager.received(call));
        }
    };
}
