// Stand-in for QAPM's common.l.a_2 (Tencent QAPM SDK, not served; obfuscated names kept as
// CustomReport.kt calls them, nothing decoded): a.c() is the looper of a background thread that
// CustomReport builds its reports on.
package com.tencent.qapmsdk.common.l;

import android.os.HandlerThread;
import android.os.Looper;

public final class a_2 {
    public static final a_2 a = new a_2();

    private HandlerThread thread;

    private a_2() {
    }

    public synchronized Looper c() {
        if (thread == null) {
            thread = new HandlerThread("qapm-report");
            thread.start();
        }
        return thread.getLooper();
    }
}
