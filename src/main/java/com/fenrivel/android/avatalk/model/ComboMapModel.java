/*
 * Serializable bean with private fields and plain getters and setters for times, combo, count and
 * a sound_effect string. None of the accessors checks or derives anything. The underscore in
 * getSound_effect and setSound_effect mirrors the field name.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

public class ComboMapModel implements Serializable {

    private int times;
    private int combo;
    private String sound_effect;
    private int count;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getCombo() {
        return combo;
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public String getSound_effect() {
        return sound_effect;
    }

    public void setSound_effect(String sound_effect) {
        this.sound_effect = sound_effect;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
