/*
 * A jsbridge BridgeWebView set up for in-app pages and exposed through ComBridgeWebView. The
 * constructors run init, which installs lazily created chrome and bridge clients and applies the
 * settings. Those same client instances are later returned to the helpers. Scroll changes go to an
 * optional top/not-top listener and an optional raw scroll listener, and onRefresh reloads when
 * the network is up.
 */
package com.fenrivel.android.avatalk.widget.webview.defaultbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.fenrivel.android.avatalk.widget.webview.common.ComBridgeWebView;
import com.fenrivel.android.avatalk.widget.webview.listener.IScrollChange;
import com.fenrivel.android.avatalk.widget.webview.listener.IScrollWebViewListener;
import com.fenrivel.android.avatalk.widget.webview.util.AndroidUtil;
import com.tencent.qapmsdk.impl.instrumentation.QAPMJavaScriptBridge;

import java.io.File;

public class DefBridgeWebView extends BridgeWebView implements ComBridgeWebView {

    /**
     * Set through setmSwipeRefreshLayout. onRefresh dereferences it when offline, so it must be
     * set before the view acts as a refresh listener.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private IScrollWebViewListener iScrollWebViewListener;
    private IScrollChange mIScrollChange;
    private DefWebChromeClient webChromeClient;

    private DefBridgeWebViewClient webViewClient;


    public DefBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public DefBridgeWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        // Both getters create their client on first call and reuse it after that. So the clients
        // installed here are the same instances that WebViewUtil later configures with progress
        // bars, lists and the refresh layout.
        setWebViewClient(getBridgeWebViewClient());
        setWebChromeClient(getWebChromeClient());
        // 默认处理器不做任何响应
        this.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
        initWebView();
    }


    void initWebView() {
        initWebViewSettings();
        setClickable(true);
        // Key events go to the focused view, so taking focus on a tap lets the back-key listener
        // below receive them. Returning false leaves the touch to WebView's own handling.
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (!view.hasFocus()) {
                            view.requestFocus();
                        }
                        break;
                }

                return false;
            }
        });
        // Back is consumed only on key down and only when history exists. Otherwise false lets the
        // hosting screen handle the key.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (i == KeyEvent.KEYCODE_BACK) { // 表示按返回键
                        if (canGoBack()) { // 访问历史设置
                            goBack(); // 后退
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }


    @Override
    public void setiScrollWebViewListener(IScrollWebViewListener iScrollWebViewListener) {
        this.iScrollWebViewListener = iScrollWebViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldL, int oldT) {
        super.onScrollChanged(l, t, oldL, oldT);
        if (iScrollWebViewListener != null) {
            // A vertical offset of 0 is the top of the page. For example, t=0 reports onTop and
            // t=120 reports notOnTop.
            if (t == 0) {
                iScrollWebViewListener.onTop();
            } else if (t != 0) {
                iScrollWebViewListener.notOnTop();
            }
        }

        if(mIScrollChange != null){
            mIScrollChange.onScroll(l, t, oldL, oldT);
        }
    }

    @Override
    public void setmSwipeRefreshLayout(SwipeRefreshLayout mSwipeRefreshLayout) {
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    }

    /**
     * Called by SwipeRefreshLayout. Online, reload starts a page load, and the client's page
     * callbacks turn the spinner off afterward. Offline, no load starts, so this stops the spinner
     * itself and shows a long toast.
     */
    @Override
    public void onRefresh() {
        if (AndroidUtil.isNetworkConnected(getContext())) {
            reload();
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            Toast.makeText(this.getContext(), "网络错误", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public DefWebChromeClient getWebChromeClient() {
        if (webChromeClient == null) {
            webChromeClient = new DefWebChromeClient();
        }

        return webChromeClient;
    }

    @Override
    public DefBridgeWebViewClient getBridgeWebViewClient() {
        // The client receives this view so that its load callbacks can toggle image blocking on
        // these settings.
        if (webViewClient == null) {
            webViewClient = new DefBridgeWebViewClient(getContext(),this);
        }
        return webViewClient;
    }

    private void initWebViewSettings() {
        WebSettings ws = getSettings();
        ws.setAllowFileAccess(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(false);
        ws.setUseWideViewPort(true);
        ws.setSupportMultipleWindows(false);
        ws.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE sends every load to the network instead of reading the HTTP cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);
        // Pages see "weco;" ahead of the stock user agent.
        ws.setUserAgentString("weco;" + ws.getUserAgentString());
        ws.setPluginState(WebSettings.PluginState.ON_DEMAND);
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // This lets the client's page-finished script start audio elements without a user tap.
        ws.setMediaPlaybackRequiresUserGesture(false);
        ws.setAllowUniversalAccessFromFileURLs(false);

        // Page script can reach the QAPMJavaScriptBridge singleton under the name
        // QAPMAndroidJsBridge.
        addJavascriptInterface(QAPMJavaScriptBridge.getInstance(), "QAPMAndroidJsBridge");

    }

    @Override
    public void initWebViewCache() {
        WebSettings settings = getSettings();
        // 支持JavaScript
        settings.setJavaScriptEnabled(true);
        // 启用地理定位
        settings.setGeolocationEnabled(true);
        // getDir creates this app-private directory if needed, giving geolocation its own database
        // location.
        String dir = getContext().getDir("geolocation", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(dir);
        // 本地Cache
        if (AndroidUtil.isNetworkConnected(getContext())) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
    }

    @Override
    public void openLocalStorage() {
        WebSettings settings = getSettings();
        // 启用Local Storage
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
    }

    @Override
    public void setScrollChangeListener(IScrollChange iScrollChange) {
         this.mIScrollChange = iScrollChange;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void release() {
        try {
            // Loading about:blank first stops the page's scripts and media before destroy. Any
            // exception during teardown is ignored, and the view must not be used afterwards.
            loadUrl("about:blank");
            stopLoading();
            removeAllViews();
            clearMatches();
            destroy();
        } catch (Throwable ex) {

        }
    }

    /**
     * WebStorage and CookieManager are process-wide singletons, so this wipes storage and cookies
     * for every WebView in the app, not only this one. The final flush writes the cookie store to
     * disk.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void clearWebViewCache() {
        //清理Webview缓存数据
        clearCache(true);
        //清理历史记录
        clearHistory();
        clearFormData();
        //清除历史记录
        clearHistory();
        clearFormData();
        //清理WebStorage数据
        WebStorage.getInstance().deleteAllData();
        //创建Cookie管理器
        CookieSyncManager.createInstance(getContext());
        //得到Cookie管理器
        CookieManager cm = CookieManager.getInstance();
        cm.removeSessionCookies(null);
        //清除所有Cookie
        cm.removeAllCookie();
        cm.flush();
    }

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory, so children go
     * before their parent. A path that does not exist is left alone.
     */
    public void deleteCacheDir(String path) {
        File file = new File(path);
        if (file.exists()) {

            //是否是文件夹
            if (file.isDirectory()) {
                //获取文件夹内的所有文件
                File[] files = file.listFiles();
                for (File tempFile : files) {
                    deleteCacheDir(tempFile.getPath());
                }
            }

            file.delete();
        }
    }

}
