// Replaces QAPM's QAPMJavaScriptBridge (Tencent QAPM SDK, not served). Plain stand-in: the object
// the app adds to its web views as "QAPMAndroidJsBridge"; it injects no script and collects nothing.
package com.tencent.qapmsdk.impl.instrumentation;

import android.webkit.WebView;

public final class QAPMJavaScriptBridge {
    private static final QAPMJavaScriptBridge INSTANCE = new QAPMJavaScriptBridge();

    private QAPMJavaScriptBridge() {
    }

    public static QAPMJavaScriptBridge getInstance() {
        return INSTANCE;
    }

    /** Would add QAPM's page monitoring script; monitoring is off in this stand-in. */
    public void initFileJS(WebView webView) {
    }
}
