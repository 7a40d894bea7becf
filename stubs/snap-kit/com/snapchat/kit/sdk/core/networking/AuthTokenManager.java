// Replaces Snap Kit's AuthTokenManager (Snap Kit core, not served). Sign-in stand-in: there is no
// Snapchat app or server here, so a token grant ends, on the main thread, as a sign-in the user
// cancelled; no token is ever held.
package com.snapchat.kit.sdk.core.networking;

import android.os.Handler;
import android.os.Looper;

import com.snapchat.kit.sdk.core.controller.LoginStateController;

public final class AuthTokenManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LoginStateController loginState;

    public AuthTokenManager(LoginStateController loginState) {
        this.loginState = loginState;
    }

    public void startTokenGrant() {
        main.post(loginState::notifyLoginFailed);
    }

    /** No token is held, so there is nothing to clear and nobody to tell of a logout. */
    public void clearToken() {
    }

    public boolean hasAccessToSnapchat() {
        return false;
    }
}
