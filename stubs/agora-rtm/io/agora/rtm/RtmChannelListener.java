// Stand-in for io.agora.rtm.RtmChannelListener of the Agora RTM SDK 1.x: what the members of a joined
// channel hear (not their own messages, nor their own join).
package io.agora.rtm;

public interface RtmChannelListener {
    void onMemberCountUpdated(int memberCount);

    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);

    void onMemberJoined(RtmChannelMember member);

    void onMemberLeft(RtmChannelMember member);
}
