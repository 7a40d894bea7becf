// Replaces Twitter Kit's TwitterAuthToken (com.twitter.sdk.android:twitter-core 3.3, not served):
// an OAuth 1.0a user token.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
