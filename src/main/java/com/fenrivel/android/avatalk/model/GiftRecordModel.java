package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

/**
 * One gift given or received: which gift, how many, the other user, and where it was sent
 * (from_scene CHAT, GIFT, ANSWER or CHATROOM).
 */
public class GiftRecordModel implements Serializable {

    private String gift_name;
    private String gift_icon;
    private int num;
    private String nickname;
    private String desc;
    private String created;
    private String from_scene;

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getFrom_scene() {
        return from_scene;
    }

    public void setFrom_scene(String from_scene) {
        this.from_scene = from_scene;
    }
}
