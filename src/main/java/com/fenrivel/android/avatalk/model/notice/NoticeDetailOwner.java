package com.fenrivel.android.avatalk.model.notice;

import java.io.Serializable;

/**
 * The user who created a room event notice.
 */
public class NoticeDetailOwner implements Serializable {

    private String nickname;
    private String headimg_w48_url;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg_w48_url() {
        return headimg_w48_url;
    }

    public void setHeadimg_w48_url(String headimg_w48_url) {
        this.headimg_w48_url = headimg_w48_url;
    }
}
