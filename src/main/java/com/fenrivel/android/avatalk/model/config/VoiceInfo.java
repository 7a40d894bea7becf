/*
 * Describes one voice option with English and Arabic names and an integer voice_type.
 */
package com.fenrivel.android.avatalk.model.config;

import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;

import java.io.Serializable;

public class VoiceInfo implements Serializable {
    private String en_voice_name;
    private String ar_voice_name;
    private int voice_type;

    public String getVoiceName() {
        // Returns the English name only when the language type is 1, and any other value falls
        // back to the Arabic name. PartyBackground.getName asks isEnglish instead.
        if (LanguageUtil.getInstance().getLanguageType() == 1) {
            return getEn_voice_name();
        }
        return getAr_voice_name();
    }

    public String getEn_voice_name() {
        return en_voice_name;
    }

    public void setEn_voice_name(String en_voice_name) {
        this.en_voice_name = en_voice_name;
    }

    public String getAr_voice_name() {
        return ar_voice_name;
    }

    public void setAr_voice_name(String ar_voice_name) {
        this.ar_voice_name = ar_voice_name;
    }

    public int getVoice_type() {
        return voice_type;
    }

    public void setVoice_type(int voice_type) {
        this.voice_type = voice_type;
    }
}
