package com.fenrivel.android.avatalk.model;

/**
 * Reply of /v3/profile: the signed-in user's profile in data.
 */
public class UserInfoReponse extends BaseModel {

    public UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
