package com.fenrivel.android.avatalk.agora.model;

/**
 * One speaker of an RTC volume report: uid 0 is the local user, volume runs from 0 to 255.
 */
public class AudioVolume {

    public int uid;
    public int volume;

    public AudioVolume() {
    }

    public AudioVolume(int uid, int volume) {
        this.uid = uid;
        this.volume = volume;
    }

    public int getUid() {
        return uid;
    }

    public int getVolume() {
        return volume;
    }
}
