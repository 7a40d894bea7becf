/*
 * Serializable login result that extends BaseLoginResponseData with a join value, the user's
 * UserInfo, a salt and a userinfo_status string.
 */
package com.fenrivel.android.avatalk.model;

import com.fenrivel.android.model_library.model.login.BaseLoginResponseData;

import java.io.Serializable;

public class JoinModel extends BaseLoginResponseData implements Serializable {

    private int join;
    private UserInfo userinfo;
    private String salt;
    /**
     * Has a getter but no setter, so this class only reads it and never assigns it.
     */
    private String userinfo_status;

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }


    public int getJoin() {
        return join;
    }

    public void setJoin(int join) {
        this.join = join;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getUserinfo_status() {
        return userinfo_status;
    }
}
