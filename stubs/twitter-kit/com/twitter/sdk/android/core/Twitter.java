// Replaces Twitter Kit's Twitter entry point (com.twitter.sdk.android:twitter-core 3.3, not
// served): keeps the app's configuration.
package com.twitter.sdk.android.core;

public final class Twitter {
    private static volatile TwitterConfig config;

    private Twitter() {
    }

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
