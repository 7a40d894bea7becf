// Replaces Twitter Kit's TwitterAuthClient (com.twitter.sdk.android:twitter-core 3.3, not
// served). Sign-in stand-in: there is no Twitter app or server here, so every authorization ends,
// on the main thread, as one the user cancelled.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("Callback must not be null.");
        }
        main.post(() -> callback.failure(new TwitterException("Authorization failed, request was canceled.")));
    }

    /** Nothing was started for a result, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
