package com.fenrivel.android.avatalk.chat.audio.model;

/**
 * Answer of v1/conversation/state: the RTC token the callee joins the call's channel with.
 */
public class Audio1V1StateModel {

    private String rtctoken;

    public String getRtctoken() {
        return rtctoken;
    }

    public void setRtctoken(String rtctoken) {
        this.rtctoken = rtctoken;
    }
}
