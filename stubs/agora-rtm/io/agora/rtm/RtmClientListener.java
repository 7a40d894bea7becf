// Stand-in for io.agora.rtm.RtmClientListener of the Agora RTM SDK 1.x: connection state and peer messages.
package io.agora.rtm;

public interface RtmClientListener {
    /** state: RtmStatusCode.ConnectionState, reason: RtmStatusCode.ConnectionChangeReason. */
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);
}
