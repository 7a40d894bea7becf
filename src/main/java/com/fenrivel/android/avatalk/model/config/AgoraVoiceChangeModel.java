package com.fenrivel.android.avatalk.model.config;

import java.io.Serializable;

/**
 * One voice-change option of the voice config: its type and value go to the voice changer, its
 * name and icon to the list.
 */
public class AgoraVoiceChangeModel implements Serializable {

    private String type;
    private String value;
    private String name;
    private String icon;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
