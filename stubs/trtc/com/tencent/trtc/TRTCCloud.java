// Stand-in for com.tencent.trtc.TRTCCloud of Tencent's LiteAV TRTC SDK (native; the app only sets its
// logging at start, InitIMTask). There is no native engine to write logs, so the settings are only kept.
package com.tencent.trtc;

public class TRTCCloud {
    private static volatile int logLevel;
    private static volatile String logDirPath;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setLogDirPath(String path) {
        logDirPath = path;
    }

}
