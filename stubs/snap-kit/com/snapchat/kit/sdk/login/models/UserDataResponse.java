// Replaces Snap Kit's UserDataResponse (Snap Kit login, not served).
package com.snapchat.kit.sdk.login.models;

public class UserDataResponse {
    private final UserData data;

    public UserDataResponse(UserData data) {
        this.data = data;
    }

    public UserData getData() {
        return data;
    }
}
