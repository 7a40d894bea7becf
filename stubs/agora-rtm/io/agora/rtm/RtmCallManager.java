// Stand-in for io.agora.rtm.RtmCallManager of the Agora RTM SDK 1.x (RtmClient.getRtmCallManager):
// call invitations between logged-in users, relayed by the client's RtmTransport. The callee's listener
// hears onRemoteInvitationReceived / Canceled, the caller's hears ReceivedByPeer / Accepted / Refused, and
// each side hears its own accept, refuse or cancel. An invitation to a user who is not logged in fails
// with LOCAL_INVITATION_ERR_PEER_OFFLINE. Invitations do not expire by themselves.
package io.agora.rtm;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class RtmCallManager {
    private final RtmClient client;
    private final Map<String, LocalInvitation> sent = new ConcurrentHashMap<>();
    private final Map<String, RemoteInvitation> received = new ConcurrentHashMap<>();
    private volatile RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(UUID.randomUUID().toString(), calleeId);
    }

    private boolean loggedIn(ResultCallback<Void> callback) {
        if (client.userId() != null) return true;
        RtmClient.fail(callback, RtmStatusCode.InvitationApiCallError.INVITATION_API_CALL_ERR_NOT_LOGGEDIN, "not logged in");
        return false;
    }

    private boolean send(RtmTransport.Call.Kind kind, String callId, String callerId, String calleeId,
                         String channelId, String content, String response) {
        return client.transport().sendCall(
                new RtmTransport.Call(kind, callId, callerId, calleeId, channelId, content, response));
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        RtmClient.WORKER.execute(() -> {
            if (!loggedIn(callback)) return;
            if (invitation == null || invitation.getCalleeId() == null) {
                RtmClient.fail(callback, RtmStatusCode.InvitationApiCallError.INVITATION_API_CALL_ERR_INVALID_ARGUMENT, "no callee");
                return;
            }
            sent.put(invitation.callId, invitation);
            RtmClient.succeed(callback, null);
            RtmCallEventListener l = listener;
            if (send(RtmTransport.Call.Kind.INVITE, invitation.callId, client.userId(), invitation.getCalleeId(),
                    invitation.getChannelId(), invitation.getContent(), null)) {
                if (l != null) l.onLocalInvitationReceivedByPeer(invitation);
            } else {
                sent.remove(invitation.callId);
                if (l != null) l.onLocalInvitationFailure(invitation, RtmStatusCode.LocalInvitationError.LOCAL_INVITATION_ERR_PEER_OFFLINE);
            }
        });
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        RtmClient.WORKER.execute(() -> {
            if (!loggedIn(callback)) return;
            if (invitation == null || sent.remove(invitation.callId) == null) {
                RtmClient.fail(callback, RtmStatusCode.InvitationApiCallError.INVITATION_API_CALL_ERR_ALREADY_END, "invitation over");
                return;
            }
            send(RtmTransport.Call.Kind.CANCEL, invitation.callId, client.userId(), invitation.getCalleeId(),
                    invitation.getChannelId(), invitation.getContent(), null);
            RtmClient.succeed(callback, null);
            RtmCallEventListener l = listener;
            if (l != null) l.onLocalInvitationCanceled(invitation);
        });
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(RtmTransport.Call.Kind.ACCEPT, invitation, callback);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(RtmTransport.Call.Kind.REFUSE, invitation, callback);
    }

    private void answer(RtmTransport.Call.Kind kind, RemoteInvitation invitation, ResultCallback<Void> callback) {
        RtmClient.WORKER.execute(() -> {
            if (!loggedIn(callback)) return;
            if (invitation == null || received.remove(invitation.callId) == null) {
                RtmClient.fail(callback, RtmStatusCode.InvitationApiCallError.INVITATION_API_CALL_ERR_ALREADY_END, "invitation over");
                return;
            }
            boolean delivered = send(kind, invitation.callId, invitation.getCallerId(), client.userId(),
                    invitation.getChannelId(), invitation.getContent(), invitation.getResponse());
            RtmClient.succeed(callback, null);
            RtmCallEventListener l = listener;
            if (l == null) return;
            if (!delivered) {
                l.onRemoteInvitationFailure(invitation, RtmStatusCode.RemoteInvitationError.REMOTE_INVITATION_ERR_PEER_OFFLINE);
            } else if (kind == RtmTransport.Call.Kind.ACCEPT) {
                l.onRemoteInvitationAccepted(invitation);
            } else {
                l.onRemoteInvitationRefused(invitation);
            }
        });
    }

    /** On the worker thread: a step of a call that the relay brought to this user. */
    void received(RtmTransport.Call call) {
        RtmCallEventListener l = listener;
        switch (call.kind) {
            case INVITE: {
                RemoteInvitation invitation = new RemoteInvitation(call.callId, call.callerId, call.channelId, call.content);
                received.put(call.callId, invitation);
                if (l != null) l.onRemoteInvitationReceived(invitation);
                break;
            }
            case CANCEL: {
                RemoteInvitation invitation = received.remove(call.callId);
                if (invitation != null && l != null) l.onRemoteInvitationCanceled(invitation);
                break;
            }
            case ACCEPT:
            case REFUSE: {
                LocalInvitation invitation = sent.remove(call.callId);
                if (invitation == null) break;
                invitation.setResponse(call.response);
                if (l == null) break;
                if (call.kind == RtmTransport.Call.Kind.ACCEPT) {
                    l.onLocalInvitationAccepted(invitation, call.response);
                } else {
                    l.onLocalInvitationRefused(invitation, call.response);
                }
                break;
            }
        }
    }
}
