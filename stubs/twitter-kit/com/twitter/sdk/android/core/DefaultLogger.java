// Replaces Twitter Kit's DefaultLogger (com.twitter.sdk.android:twitter-core 3.3, not served):
// logs to logcat at the given android.util.Log level and above.
package com.twitter.sdk.android.core;

import android.util.Log;

public class DefaultLogger {
    private final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    void log(int priority, String message) {
        if (priority >= logLevel) {
            Log.println(priority, "Twitter", message);
        }
    }
}
