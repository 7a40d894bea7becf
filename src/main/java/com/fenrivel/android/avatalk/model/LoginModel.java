/*
 * Extends BaseLoginResponseData with a salt string and a UserInfo record. It is Serializable, so
 * the whole object can be passed between components.
 */
package com.fenrivel.android.avatalk.model;

import com.fenrivel.android.model_library.model.login.BaseLoginResponseData;

import java.io.Serializable;

public class LoginModel extends BaseLoginResponseData implements Serializable {


    private String salt;
    /**
     * This differs from the nested LoginResponse.LoginModel, which holds the same kind of value
     * under the name info.
     */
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
