// Replaces Snap Kit's UserData (Snap Kit login, not served).
package com.snapchat.kit.sdk.login.models;

public class UserData {
    private final MeData me;

    public UserData(MeData me) {
        this.me = me;
    }

    public MeData getMe() {
        return me;
    }
}
