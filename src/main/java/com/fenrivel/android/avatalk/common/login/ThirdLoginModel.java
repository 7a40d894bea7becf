package com.fenrivel.android.avatalk.common.login;

/**
 * What a finished third-party sign-in hands back: the channel, its token and, for Twitter's
 * OAuth 1.0a flow, the token secret and the user's id and name.
 */
public class ThirdLoginModel {
    private ThirdLoginType loginType;
    private String token;
    private String twitterOAuth1TokenSecret;
    private String userId;
    private String userName;

    public ThirdLoginType getLoginType() {
        return loginType;
    }

    public void setLoginType(ThirdLoginType loginType) {
        this.loginType = loginType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTwitterOAuth1TokenSecret() {
        return twitterOAuth1TokenSecret;
    }

    public void setTwitterOAuth1TokenSecret(String twitterOAuth1TokenSecret) {
        this.twitterOAuth1TokenSecret = twitterOAuth1TokenSecret;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
