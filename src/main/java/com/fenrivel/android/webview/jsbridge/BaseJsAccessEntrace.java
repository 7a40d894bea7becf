package com.fenrivel.android.webview.jsbridge;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Calls into the page of a WebView: quickCallJs builds method("p1","p2",...) with each param as a
 * quoted JS string and evaluates it; callJs evaluates a script as given.
 */
public abstract class BaseJsAccessEntrace implements JsAccessEntrace {
    private final WebView mWebView;

    public BaseJsAccessEntrace(WebView webView) {
        mWebView = webView;
    }

    @Override
    public void callJs(String js, ValueCallback<String> valueCallback) {
        mWebView.evaluateJavascript(js, valueCallback);
    }

    @Override
    public void callJs(String js) {
        callJs(js, null);
    }

    @Override
    public void quickCallJs(String method, ValueCallback<String> callback, String... params) {
        StringBuilder script = new StringBuilder(method).append('(');
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    script.append(',');
                }
                script.append(params[i] == null ? "null" : JSONObject.quote(params[i]));
            }
        }
        callJs(script.append(')').toString(), callback);
    }

    @Override
    public void quickCallJs(String method, String... params) {
        quickCallJs(method, null, params);
    }

    @Override
    public void quickCallJs(String method) {
        quickCallJs(method, (String[]) null);
    }
}
