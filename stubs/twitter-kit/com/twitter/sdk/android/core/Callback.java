// Replaces Twitter Kit's Callback (com.twitter.sdk.android:twitter-core 3.3, not served).
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
