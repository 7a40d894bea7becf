package com.fenrivel.android.webview.jsbridge;

import android.webkit.ValueCallback;

/**
 * Provider of js method
 */
public interface JsAccessEntrace extends QuickCallJs {
    /**
     * @param js js 文本
     */
    void callJs(String js);
    /**
     * @param js             js 文本
     * @param valueCallback 返回值
     */
    void callJs(String js, ValueCallback<String> valueCallback);
}
