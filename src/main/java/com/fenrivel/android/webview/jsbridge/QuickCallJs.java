package com.fenrivel.android.webview.jsbridge;

import android.webkit.ValueCallback;

/**
 * Shortcuts for calling an h5 method by name with optional string params.
 */
public interface QuickCallJs {

    //调用 h5 方法
    void quickCallJs(String method, ValueCallback<String> callback, String... params);

    //调用 h5 方法
    void quickCallJs(String method, String... params);

    //调用 h5 方法
    void quickCallJs(String method);
}
