// Replaces hCaptcha's HCaptcha client (hCaptcha Android SDK, not served). Plain stand-in: no
// challenge can be shown here, so every verification answers, on the main thread, as a challenge
// the user closed (HCaptchaException.CHALLENGE_CLOSED); no token is ever issued.
package com.hcaptcha.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hcaptcha.sdk.tasks.OnFailureListener;
import com.hcaptcha.sdk.tasks.OnOpenListener;
import com.hcaptcha.sdk.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class HCaptcha {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<HCaptchaTokenResponse>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnOpenListener> openListeners = new ArrayList<>();
    private HCaptchaConfig config;

    private HCaptcha() {
    }

    public static HCaptcha getClient(Activity activity) {
        return new HCaptcha();
    }

    public HCaptcha setup(HCaptchaConfig config) {
        this.config = config;
        return this;
    }

    public HCaptcha verifyWithHCaptcha(HCaptchaConfig config) {
        return setup(config).verifyWithHCaptcha();
    }

    public HCaptcha verifyWithHCaptcha() {
        main.post(() -> {
            HCaptchaException closed = new HCaptchaException(HCaptchaException.CHALLENGE_CLOSED,
                    config == null ? "hCaptcha is not set up" : "Challenge closed");
            for (OnFailureListener l : new ArrayList<>(failureListeners)) {
                l.onFailure(closed);
            }
        });
        return this;
    }

    public HCaptcha addOnSuccessListener(OnSuccessListener<HCaptchaTokenResponse> listener) {
        successListeners.add(listener);
        return this;
    }

    public HCaptcha addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public HCaptcha addOnOpenListener(OnOpenListener listener) {
        openListeners.add(listener);
        return this;
    }
}
