package com.fenrivel.android.avatalk.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A user who liked a feed post. Two entries are equal when they name the same uid, so a like list
 * can find and remove the signed-in user's own entry.
 */
public class ThumbsInfo implements Serializable {

    private String uid;
    private String nickname;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThumbsInfo)) {
            return false;
        }
        return Objects.equals(uid, ((ThumbsInfo) o).uid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uid);
    }
}
