// Stand-in for io.agora.rtc2.ChannelMediaOptions of the Agora RTC SDK 4.x: the options a join may
// carry; a null field leaves the engine's current setting as it is.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer clientRoleType;
    public Integer channelProfile;
    public Boolean publishMicrophoneTrack;
    public Boolean autoSubscribeAudio;
}
