package com.fenrivel.android.avatalk.widget.webview.listener;

/**
 * Scroll offsets of a web view, now and before the scroll.
 */
public interface IScrollChange {
    void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
