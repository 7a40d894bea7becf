/*
 * Adds a salt string and a UserInfo object to the fields inherited from BaseLoginResponseData, and
 * is marked Serializable.
 */
package com.fenrivel.android.model_library.model.login;

import java.io.Serializable;

public class LoginModel  extends BaseLoginResponseData  implements Serializable {


    private String salt;
    private UserInfo userinfo;

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

}
