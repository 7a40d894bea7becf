package com.fenrivel.android.avatalk.im.model;

import java.io.Serializable;

/**
 * What friends (IMFriendInfo, type 1) and groups (IMGroupInfo, type 2) share when TIMRelationHelper
 * lists them: IM id, display name and face URL.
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
