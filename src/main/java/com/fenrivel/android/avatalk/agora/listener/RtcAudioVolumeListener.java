/*
 * Callback receiving per-speaker AudioVolume entries together with one overall mixed volume value.
 */
package com.fenrivel.android.avatalk.agora.listener;

import com.fenrivel.android.avatalk.agora.model.AudioVolume;

import java.util.List;

public interface RtcAudioVolumeListener {
    void onAudioVolumeIndication(List<AudioVolume> audioVolumes, int volumeMix);
}
