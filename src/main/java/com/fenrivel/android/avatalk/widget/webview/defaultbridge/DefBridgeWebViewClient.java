/*
 * A bridge web view client that ties page loads to a SwipeRefreshLayout spinner and filters
 * requests. onPageStarted turns the spinner on and blocks network images. onPageFinished reverses
 * both and runs page scripts, and each error callback turns the spinner off. Request interception
 * first serves matching names from the app's assets, then blocks URLs outside a non-empty
 * whitelist with an empty response.
 */
package com.fenrivel.android.avatalk.widget.webview.defaultbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.fenrivel.android.avatalk.widget.webview.common.ComWebViewClient;
import com.tencent.qapmsdk.impl.instrumentation.QAPMJavaScriptBridge;

import java.io.IOException;
import java.util.ArrayList;

public class DefBridgeWebViewClient extends BridgeWebViewClient implements ComWebViewClient {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Context context;
    /**
     * Both lists start empty, and the setters replace them outright. An empty whitelist turns
     * filtering off.
     */
    private ArrayList<String> resFileList = new ArrayList<>();
    private ArrayList<String> whiteList = new ArrayList<>();
    private BridgeWebView mWebView;

    public DefBridgeWebViewClient(Context context, BridgeWebView webView) {
        super(webView);
        this.context =  context;
        this.mWebView = webView;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Each error handler stops the spinner so that a failed load does not leave it running,
        // then hands off to the base class.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("weco://")) {
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        super.onReceivedError(webView, request, error);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {//会在webview开始加载网页时调用
        // Network images stay blocked while the page loads and are released in onPageFinished.
        mWebView.getSettings().setBlockNetworkImage(true);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mWebView.getSettings().setBlockNetworkImage(false);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Starts every audio element on the page. DefBridgeWebView turns off the user-gesture
        // requirement, which allows this without a tap.
        view.loadUrl("javascript:(function() { " +
                "var videos = document.getElementsByTagName('audio'); " +
                "for(var i=0;i<videos.length;i++){videos[i].play();}" +
                "})()");
        QAPMJavaScriptBridge.getInstance().initFileJS(view);
        super.onPageFinished(view, url);
    }


    @Override
    public void setmSwipeRefreshLayout(SwipeRefreshLayout mSwipeRefreshLayout) {
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    }
    @Override
    public void setResFileList(ArrayList<String> localResFileList) {
        this.resFileList = localResFileList;
    }
    @Override
    public void setWhiteList(ArrayList<String> whiteList) {
        this.whiteList = whiteList;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if(whiteList.size() > 0){
            boolean flag = matchesWhiteList(url);
            if(!flag){
                // A response with null MIME type, encoding and data gives the page an empty result
                // instead of the network resource.
                return new WebResourceResponse(null, null, null);
            }
        }
        return super.shouldInterceptRequest(view,url);
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)  {
        String currentUrl = request.getUrl().toString();
        if (currentUrl != null && currentUrl.length() != 0){
            // Asset names match by substring. For example, an entry "js/app.js" serves
            // assets/js/app.js for any URL that contains it. This runs before the whitelist, so
            // matched assets are served even for URLs outside it.
            for (String resFile : resFileList) {
                if(currentUrl.contains(resFile)){
                    return editResponse(resFile);
                }
            }
        }
        if(whiteList.size() > 0){
            boolean flag = matchesWhiteList(currentUrl);
            if(!flag){
                return new WebResourceResponse(null, null, null);
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    private boolean matchesWhiteList(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        int schemeEnd = url.indexOf("://");
        String rest = schemeEnd >= 0 ? url.substring(schemeEnd + 3) : url;
        for (String white : whiteList) {
            if (white == null || white.length() == 0) {
                continue;
            }
            if (startsWithAtBoundary(url, white) || startsWithAtBoundary(rest, white)) {
                return true;
            }
            if (host != null) {
                String h = host.toLowerCase();
                String w = white.toLowerCase();
                if (h.equals(w) || h.endsWith("." + w)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the prefix is followed by the end of the string, '/', '?' or '#', or by a colon
     * and digits that end at one of those. A prefix ending in '/' needs no check. For example,
     * prefix a.com accepts a.com:443/x but rejects a.com:abc and a.comx.
     */
    private static boolean startsWithAtBoundary(String value, String prefix) {
        if (!value.startsWith(prefix)) {
            return false;
        }
        if (value.length() == prefix.length() || prefix.endsWith("/")) {
            return true;
        }
        char next = value.charAt(prefix.length());
        if (next == ':') {
            int i = prefix.length() + 1;
            while (i < value.length() && Character.isDigit(value.charAt(i))) {
                i++;
            }
            return i == value.length() || "/?#".indexOf(value.charAt(i)) >= 0;
        }
        return next == '/' || next == '?' || next == '#';
    }



    /**
     * Serves the named asset as JavaScript in UTF-8. On IOException it returns null, which lets
     * the WebView load the URL normally.
     */
    private WebResourceResponse editResponse(String url) {
        try {
            return new WebResourceResponse(
                    "application/x-javascript",
                    "utf-8",
                    context.getAssets().open(url));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
