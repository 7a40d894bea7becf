/*
 * Lists the login methods, each with a numeric type and a channel string, and looks a method up by
 * either value.
 */
package com.fenrivel.android.avatalk.common.login;

/**
 * 登录方式
 */
public enum ThirdLoginType {
    NONE(0, "None"),
    SNAPCHAT(1, "SNAPCHAT"),
    INSTAGRM(2, "INSTAGRAM"),
    FACEBOOK(3, "FACEBOOK"),
    GOOGLE(4, "GOOGLE"),
    HUAWEI(5, "HUAWEI"),
    TWITTER(6, "TWITTER_1"),//第1版本授权
    TWITTER_V2(61, "TWITTER_2"),//第2版本授权,走Oauth 2.0授权方式
    VISITOR(7, "VISITOR"),
    EMAIL(8, "EMAIL"),
    PHONE(9, "PHONE");

    private int type;
    private String channel;

    ThirdLoginType(int type, String channel) {
        this.type = type;
        this.channel = channel;
    }

    public int getType() {
        return type;
    }

    /**
     * These setters change the shared enum constant, so every later lookup sees the new value.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Linear scans over values() that return the first match, or null when nothing matches.
     * TWITTER_V2 uses type 61 and channel "TWITTER_2".
     */
    public static ThirdLoginType getType(int value) {
        for (ThirdLoginType t : ThirdLoginType.values()) {
            if (t.type == value) {
                return t;
            }
        }
        return null;
    }

    public static ThirdLoginType getChannel(String channel) {
        for (ThirdLoginType t : ThirdLoginType.values()) {
            if (t.channel.equals(channel)) {
                return t;
            }
        }
        return null;
    }
}
