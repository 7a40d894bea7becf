/*
 * Reports whether an HTTP POST succeeded or failed, carrying no payload.
 */
package com.fenrivel.android.avatalk.listener;

public interface OnHttpPostCallback {
    void onSuccess();

    void onFailure();
}
