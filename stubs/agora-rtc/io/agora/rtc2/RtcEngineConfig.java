// Stand-in for io.agora.rtc2.RtcEngineConfig of the Agora RTC SDK 4.x: what RtcEngine.create(config) reads.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public int mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
}
