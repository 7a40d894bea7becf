// Replaces Twitter Kit's Result (com.twitter.sdk.android:twitter-core 3.3, not served).
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
