// Replaces Snap Kit's LoginStateController (Snap Kit core, not served): tells listeners how a
// Snapchat sign-in ended.
package com.snapchat.kit.sdk.core.controller;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LoginStateController {

    public interface OnLoginStateChangedListener {
        void onLoginSucceeded();

        void onLoginFailed();

        void onLogout();
    }

    private final List<OnLoginStateChangedListener> listeners = new CopyOnWriteArrayList<>();

    public void addOnLoginStateChangedListener(OnLoginStateChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Reports a sign-in that did not complete. */
    public void notifyLoginFailed() {
        for (OnLoginStateChangedListener l : listeners) {
            l.onLoginFailed();
        }
    }
}
