/*
 * Serializable room summary holding a member count and a url, each reached through a plain getter
 * and setter.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

public class GameRoomInfo implements Serializable {
    private int member_num;
    private String url;

    public int getMember_num() {
        return member_num;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
