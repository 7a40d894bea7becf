/*
 * Single callback delivering a received message string together with the sending peer's id.
 */
package com.fenrivel.android.avatalk.agora.listener;

public interface RtmMessageListener {
    void onMessageReceived(String message, String peerId);
}
