/*
 * Runs JavaScript in a WebView from any thread by routing each callJs(js, callback) onto the main
 * looper before handing it to the base class. getInstance creates a new instance on every call,
 * each with its own main-thread Handler.
 */
package com.fenrivel.android.webview.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class JsAccessEntraceImpl extends BaseJsAccessEntrace {
    private WebView mWebView;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private JsAccessEntraceImpl(final WebView webView) {
        super(webView);
        mWebView = webView;
    }

    public static JsAccessEntraceImpl getInstance(WebView webView) {
        return new JsAccessEntraceImpl(webView);
    }

    // Re-posts the call onto the main thread.
    private void safeCallJs(final String js, final ValueCallback valueCallback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Re-enters callJs, now on the main thread, so the check there passes the call to
                // super instead of posting it again.
                callJs(js, valueCallback);
            }
        });
    }

    @Override
    public void callJs(String js, ValueCallback<String> valueCallback) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            safeCallJs(js, valueCallback);
        } else {
            super.callJs(js, valueCallback);
        }
    }
}
