package com.fenrivel.android.avatalk.widget.webview.listener;

/**
 * Tells whether a web view is scrolled to the very top of its page.
 */
public interface IScrollWebViewListener {
    void onTop();

    void notOnTop();
}
