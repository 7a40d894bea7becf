/*
 * Holds the user data of one member together with an expire_time string, kept as raw text and
 * never parsed here. The class is Serializable so the whole object can be written out as one.
 */
package com.fenrivel.android.avatalk.model;

import com.fenrivel.android.avatalk.base.model.BaseUserModel;

import java.io.Serializable;

public class KickMemberModel implements Serializable {

    /**
     * BaseUserModel must itself be Serializable, or serializing this object throws
     * NotSerializableException.
     */
    private BaseUserModel member_userinfo;
    private String expire_time;

    public BaseUserModel getMember_userinfo() {
        return member_userinfo;
    }

    public void setMember_userinfo(BaseUserModel member_userinfo) {
        this.member_userinfo = member_userinfo;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }
}
