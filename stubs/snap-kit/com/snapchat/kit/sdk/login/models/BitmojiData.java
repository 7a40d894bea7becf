// Replaces Snap Kit's BitmojiData (Snap Kit login, not served).
package com.snapchat.kit.sdk.login.models;

public class BitmojiData {
    private final String avatar;

    public BitmojiData(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }
}
