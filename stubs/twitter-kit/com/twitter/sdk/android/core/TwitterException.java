// Replaces Twitter Kit's TwitterException (com.twitter.sdk.android:twitter-core 3.3, not served).
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
