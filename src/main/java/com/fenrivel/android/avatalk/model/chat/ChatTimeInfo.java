/*
 * Serializable holder pairing two long time values, one for the current user and one for the other
 * party, with that other party's UserInfo. The values are stored as given and never compared here.
 */
package com.fenrivel.android.avatalk.model.chat;

import com.fenrivel.android.avatalk.model.UserInfo;

import java.io.Serializable;

public class ChatTimeInfo implements Serializable {

    private long my_time;
    private long other_time;
    private UserInfo other_userinfo;

    public long getMy_time() {
        return my_time;
    }

    public void setMy_time(long my_time) {
        this.my_time = my_time;
    }

    public long getOther_time() {
        return other_time;
    }

    public void setOther_time(long other_time) {
        this.other_time = other_time;
    }

    public UserInfo getOther_userinfo() {
        return other_userinfo;
    }

    public void setOther_userinfo(UserInfo other_userinfo) {
        this.other_userinfo = other_userinfo;
    }
}
