// Replaces Snap Kit's SnapLogin (Snap Kit login, not served). Sign-in stand-in: nobody is ever
// signed in (see AuthTokenManager), so user data is refused as unauthorized (HTTP 401).
package com.snapchat.kit.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.snapchat.kit.sdk.core.controller.LoginStateController;
import com.snapchat.kit.sdk.core.networking.AuthTokenManager;
import com.snapchat.kit.sdk.login.networking.FetchUserDataCallback;

import java.util.Map;

public final class SnapLogin {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LoginStateController LOGIN_STATE = new LoginStateController();
    private static final AuthTokenManager TOKENS = new AuthTokenManager(LOGIN_STATE);

    private SnapLogin() {
    }

    public static LoginStateController getLoginStateController(Context context) {
        return LOGIN_STATE;
    }

    public static AuthTokenManager getAuthTokenManager(Context context) {
        return TOKENS;
    }

    public static boolean isUserLoggedIn(Context context) {
        return TOKENS.hasAccessToSnapchat();
    }

    public static void fetchUserData(Context context, String query, Map<String, Object> variables,
                                     FetchUserDataCallback callback) {
        MAIN.post(() -> callback.onFailure(false, 401));
    }
}
