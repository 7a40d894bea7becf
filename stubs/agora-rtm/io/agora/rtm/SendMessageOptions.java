// Stand-in for io.agora.rtm.SendMessageOptions of the Agora RTM SDK 1.x. The stand-in relay keeps no
// offline or history store, so the flags are carried but change nothing.
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
    public boolean enableHistoricalMessaging;
}
