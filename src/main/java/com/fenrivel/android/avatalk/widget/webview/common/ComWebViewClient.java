/*
 * Setters through which helpers give a web view client its refresh layout, its bundled asset names
 * and its allowed URLs.
 */
package com.fenrivel.android.avatalk.widget.webview.common;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public interface ComWebViewClient {
    void setmSwipeRefreshLayout(SwipeRefreshLayout mSwipeRefreshLayout);
    void setResFileList(ArrayList<String> resFileList) ;
    void setWhiteList(ArrayList<String> whiteList) ;
}
