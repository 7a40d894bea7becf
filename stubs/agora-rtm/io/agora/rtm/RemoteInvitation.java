// Stand-in for io.agora.rtm.RemoteInvitation of the Agora RTM SDK 1.x: a call invitation this user received.
package io.agora.rtm;

public class RemoteInvitation {
    final String callId;
    private final String callerId;
    private final String channelId;
    private final String content;
    private String response;

    RemoteInvitation(String callId, String callerId, String channelId, String content) {
        this.callId = callId;
        this.callerId = callerId;
        this.channelId = channelId;
        this.content = content;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public String getResponse() {
        return response;
    }

    /** The answer the caller gets with the accept or refusal. */
    public void setResponse(String response) {
        this.response = response;
    }
}
