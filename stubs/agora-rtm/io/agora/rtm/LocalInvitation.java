// Stand-in for io.agora.rtm.LocalInvitation of the Agora RTM SDK 1.x: a call invitation this user sends
// (RtmCallManager.createLocalInvitation).
package io.agora.rtm;

public class LocalInvitation {
    final String callId;
    private final String calleeId;
    private String channelId;
    private String content;
    private String response;

    LocalInvitation(String callId, String calleeId) {
        this.callId = callId;
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The callee's answer, once it accepted or refused. */
    public String getResponse() {
        return response;
    }

    void setResponse(String response) {
        this.response = response;
    }
}
