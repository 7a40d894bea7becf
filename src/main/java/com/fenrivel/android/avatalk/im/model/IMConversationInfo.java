package com.fenrivel.android.avatalk.im.model;

import java.io.Serializable;

/**
 * A friend or group the user can pick as a share or invite target: its IM id, name, avatar and
 * type (1 friend, 2 group).
 */
public class IMConversationInfo implements Serializable {
    private String id;
    private String name;
    private String faceUrl;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", name=" + name + ", type=" + type + "}";
    }
}
