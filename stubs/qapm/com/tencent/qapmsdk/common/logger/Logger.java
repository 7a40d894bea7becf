// Stand-in for QAPM's Logger (Tencent QAPM SDK, not served; obfuscated names kept as CustomReport.kt
// calls them, nothing decoded): b_3.w(tag, msg) writes a warning to logcat.
package com.tencent.qapmsdk.common.logger;

import android.util.Log;

public final class Logger {
    public static final Logger b_3 = new Logger();

    private Logger() {
    }

    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
