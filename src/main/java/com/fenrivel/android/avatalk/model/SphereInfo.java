package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

/**
 * One body on the home planet: a user (type "user": uid, nickname, gender) or a room (type
 * "chatroom" or "hall": party_id, name). is_new tells whether it is to be shown.
 */
public class SphereInfo implements Serializable {

    private String type;
    private String uid;
    private String nickname;
    private String gender;
    private String party_id;
    private String name;
    private boolean is_new;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getParty_id() {
        return party_id;
    }

    public void setParty_id(String party_id) {
        this.party_id = party_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNew() {
        return is_new;
    }

    public void setNew(boolean is_new) {
        this.is_new = is_new;
    }
}
