/*
 * Holds two lists of VoiceInfo entries, one under woman and one under man. Both start as null, not
 * empty, until set.
 */
package com.fenrivel.android.avatalk.model.config;

import java.io.Serializable;
import java.util.List;

public class VoiceConfig implements Serializable {
    private List<VoiceInfo> woman;
    private List<VoiceInfo> man;

    public List<VoiceInfo> getMan() {
        return man;
    }

    public void setMan(List<VoiceInfo> man) {
        this.man = man;
    }

    public List<VoiceInfo> getWoman() {
        return woman;
    }

    public void setWoman(List<VoiceInfo> woman) {
        this.woman = woman;
    }
}
