/*
 * Callback contract for local send/receive quality values and per-uid remote quality values.
 */
package com.fenrivel.android.avatalk.agora.listener;

public interface RtcAudioQualityListener {
    void onLocalQualityChangeListener(int txQuality, int rxQuality);

    void onRemoteQualityChangeListener(int uid, int quality);
}
