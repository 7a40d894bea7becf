/*
 * Callbacks for joining a channel and for members entering or leaving it, keyed by ids.
 */
package com.fenrivel.android.avatalk.agora.listener;

public interface RtmMemberListener {
    void joinChannel();
    void onMemberJoined(String userId, String channelId);
    void onMemberLeft(String userId, String channelId);
}
