/*
 * Static helpers that build and configure a bridge web view and its clients. newBridgeWebView
 * creates a DefBridgeWebView that fills its parent, and the other helpers reach through
 * ComBridgeWebView to its WebView side, its chrome client and its bridge client.
 * initBridgeWebViewScroll gives the same SwipeRefreshLayout to both the view and the client, and
 * lets the view's scroll callbacks switch the layout on and off. initLocalResFile and
 * initWhiteList push lists that the client checks when it intercepts requests.
 */
package com.fenrivel.android.avatalk.widget.webview;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrivel.android.avatalk.widget.webview.common.ComBridgeWebView;
import com.fenrivel.android.avatalk.widget.webview.common.ComWebViewClient;
import com.fenrivel.android.avatalk.widget.webview.defaultbridge.DefBridgeWebView;
import com.fenrivel.android.avatalk.widget.webview.listener.IScrollWebViewListener;

import java.util.ArrayList;

public class WebViewUtil {

    public static void initWebViewConfig(Application application,String processName){
    }

    public static final int WEBVIEW_USE_X5 = 1;
    public static final int WEBVIEW_USE_DEFAULT = 2;
    public static final int WEBVIEW_USE_TRANSPARENT = 3;

    /**
     * The view is MATCH_PARENT in both directions. X5 and DEFAULT give the same plain view. A type
     * code other than the three constants returns null, so callers must check the result.
     */
    public static ComBridgeWebView newBridgeWebView(final Context context, AttributeSet attrs, int webviewUseType) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        switch (webviewUseType){
            case WEBVIEW_USE_X5:
            case WEBVIEW_USE_DEFAULT:
                DefBridgeWebView view = new DefBridgeWebView(context, attrs);
                view.setLayoutParams(layoutParams);
                return view;
            case WEBVIEW_USE_TRANSPARENT:
                DefBridgeWebView defaultBridgeWebView =  new DefBridgeWebView(context, attrs);
                defaultBridgeWebView.setLayoutParams(layoutParams);
                // Alpha 0 makes the view fully transparent, so whatever lies behind it shows until
                // the page paints.
                defaultBridgeWebView.setBackgroundColor(0x00000000);
                return defaultBridgeWebView;
            default:
                return null;
        }
    }


    /**
     * Pull-to-refresh works only while the page is at the top. The view reports a vertical offset
     * of 0 as onTop and any other offset as notOnTop, and this listener enables or disables the
     * layout to match. A null container is tolerated.
     */
    public static  void initBridgeWebViewScroll(final ComBridgeWebView bridgeWebView, ComWebViewClient webViewClient , final SwipeRefreshLayout swipeContainer){
        bridgeWebView.setmSwipeRefreshLayout(swipeContainer);
        webViewClient.setmSwipeRefreshLayout(swipeContainer);
        bridgeWebView.setiScrollWebViewListener(new IScrollWebViewListener() {
            @Override
            public void onTop() {
                if (null != swipeContainer)
                swipeContainer.setEnabled(true);
            }

            @Override
            public void notOnTop() {
                if (null != swipeContainer)
                swipeContainer.setEnabled(false);
            }
        });
    }


    public static void setWebContentsDebuggingEnabled(ComBridgeWebView bridgeWebView , boolean debug){
        // This flag is a static WebView setting, so it applies to every WebView in the process.
        // Implementations that are not WebViews are ignored.
        if (bridgeWebView instanceof WebView) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }
    }


    public static void addProgressBar(Context context, ComBridgeWebView bridgeWebView ) {
        ProgressBar mProgressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // The bar is full width and 5 pixels high, because LayoutParams sizes are in pixels. It
        // becomes a child of the web view and is also handed to the chrome client.
        mProgressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5));
        bridgeWebView.addView(mProgressBar);
        bridgeWebView.getWebChromeClient().setFaProgress(mProgressBar);
    }
    /**
     * Copies the array into a new list that replaces the client's list. A null array throws
     * NullPointerException in the loop.
     */
    public static void initLocalResFile(ComBridgeWebView bridgeWebView,String[] localResFile){
        ArrayList<String> temp = new ArrayList<String>();
        for (String tempData:localResFile
                ) {
            temp.add(tempData);
        }
        bridgeWebView.getBridgeWebViewClient().setResFileList(temp);
    }

    /**
     * An empty array gives an empty list, which turns whitelist filtering off, because the client
     * checks size() > 0 first.
     */
    public static void initWhiteList(ComBridgeWebView bridgeWebView,String[] whiteList){
        ArrayList<String> tempTarget = new ArrayList<String>();
        for (String tempData:whiteList
                ) {
            tempTarget.add(tempData);
        }
        bridgeWebView.getBridgeWebViewClient().setWhiteList(tempTarget);
    }


    public static void setBackgroundColor(ComBridgeWebView bridgeWebView, int color){
        if(bridgeWebView instanceof WebView){
            (( WebView) bridgeWebView).setBackgroundColor(color);
        }
    }
    //处理返回的感念
    public static boolean  goBack(ComBridgeWebView bridgeWebView){
        // Returns true only when a history step was taken, so on false a caller can do its own
        // back handling. Implementations that are not WebViews report false.
        if(bridgeWebView instanceof  android.webkit.WebView) {
            android.webkit.WebView webView =  (android.webkit.WebView)bridgeWebView;
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                return webView.canGoBack();
            }
        }
        else {
            return  false;
        }
    }

}
