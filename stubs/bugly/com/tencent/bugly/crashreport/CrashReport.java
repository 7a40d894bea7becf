// Replaces Tencent Bugly's CrashReport (com.tencent.bugly:crashreport 4.1.9.3: served, but it loads
// native code and uploads to Bugly's servers). Plain crash-service stand-in: init keeps the app id
// and reports nothing outside the process.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    private static volatile String appId;

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }
}
