/*
 * Single callback reporting a remote user's audio state by uid and state code.
 */
package com.fenrivel.android.avatalk.agora.listener;

public interface RtcRemoteAudioStateChangeListener {
    void remoteAudioStateChange(int uid, int state);
}
