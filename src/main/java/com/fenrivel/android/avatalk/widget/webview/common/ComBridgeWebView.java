/*
 * A contract between the helpers and a concrete bridge web view, covering loading, JavaScript
 * bridge handlers, lifecycle, cache and storage, and scroll and refresh hooks. It extends
 * SwipeRefreshLayout.OnRefreshListener, so an implementation can itself be the refresh listener of
 * the layout passed to setmSwipeRefreshLayout.
 */
package com.fenrivel.android.avatalk.widget.webview.common;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.fenrivel.android.avatalk.widget.webview.listener.IScrollChange;
import com.fenrivel.android.avatalk.widget.webview.listener.IScrollWebViewListener;

public interface ComBridgeWebView extends SwipeRefreshLayout.OnRefreshListener {

    void setmSwipeRefreshLayout(SwipeRefreshLayout mSwipeRefreshLayout);
    void initWebViewCache();
    ComWebChromeClient getWebChromeClient();

    ComWebViewClient getBridgeWebViewClient();

    void setiScrollWebViewListener(IScrollWebViewListener iScrollWebViewListener);

    void setScrollChangeListener(IScrollChange iScrollChange);

    void onResume();

    void onPause();

    void loadUrl(String url);

    void loadUrl(String url, CallBackFunction onReturnValue);


    void loadData(String bootStr, String text_html, String utf8);

    void release();

    void reload();

    void openLocalStorage();

    void clearWebViewCache();

    void callHandler(String name, String url, CallBackFunction function);

    void addJavascriptInterface(Object mWebViewJavascriptBridge, String weco);

    /**
     * WebViewUtil.addProgressBar uses this to attach its progress bar as a child of the view.
     */
    void addView(View mProgressBar);

    void registerHandler(String functionName, BridgeHandler handler);
}
