/*
 * Callback fired once when a countdown reaches its end.
 */
package com.fenrivel.android.avatalk.listener;

public interface OnCountDownListener {
    void onFinish();
}
