// Stand-in for io.agora.rtm.RtmMessage of the Agora RTM SDK 1.x: a text message (RtmClient.createMessage).
package io.agora.rtm;

public class RtmMessage {
    private String text;
    private long serverReceivedTs;

    RtmMessage(String text) {
        this.text = text;
    }

    RtmMessage(String text, long serverReceivedTs) {
        this.text = text;
        this.serverReceivedTs = serverReceivedTs;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** When the relay took the message (ms); 0 on a message not yet sent. */
    public long getServerReceivedTs() {
        return serverReceivedTs;
    }
}
