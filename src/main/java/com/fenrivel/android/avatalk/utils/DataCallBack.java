package com.fenrivel.android.avatalk.utils;

/**
 * Hands a result back to the screen that opened a dialog: a code (0 = done) and its data (e.g. the id
 * of the notice just released).
 */
public interface DataCallBack {
    void callBack(int code, String data);
}
