// Replaces mars xlog's Log facade (com.tencent.mars:mars-xlog 1.2.x, not served; native). Hands
// every line to the implementation set with setLogImp (Xlog); before one is set, lines go to
// android.util.Log.
package com.tencent.mars.xlog;

public final class Log {

    /** What Xlog does; Log forwards to it. */
    public interface LogImp {
        void logWrite(int level, String tag, String msg);

        void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays);

        void appenderFlush(boolean isSync);

        void setConsoleLogOpen(boolean isOpen);
    }

    private static volatile LogImp logImp;

    private Log() {
    }

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.setConsoleLogOpen(isOpen);
        }
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                    int cacheDays) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderOpen(level, mode, cacheDir, logDir, namePrefix, cacheDays);
        }
    }

    /** Writes buffered lines to the file in the background. */
    public static void appenderFlush() {
        appenderFlushSync(false);
    }

    /** Writes buffered lines to the file; with isSync, before returning. */
    public static void appenderFlushSync(boolean isSync) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderFlush(isSync);
        }
    }

    public static void v(String tag, String msg) {
        write(Xlog.LEVEL_VERBOSE, tag, msg, null);
    }

    public static void v(String tag, String msg, Throwable tr) {
        write(Xlog.LEVEL_VERBOSE, tag, msg, tr);
    }

    public static void d(String tag, String msg) {
        write(Xlog.LEVEL_DEBUG, tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable tr) {
        write(Xlog.LEVEL_DEBUG, tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        write(Xlog.LEVEL_INFO, tag, msg, null);
    }

    public static void i(String tag, String msg, Throwable tr) {
        write(Xlog.LEVEL_INFO, tag, msg, tr);
    }

    public static void w(String tag, String msg) {
        write(Xlog.LEVEL_WARNING, tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable tr) {
        write(Xlog.LEVEL_WARNING, tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        write(Xlog.LEVEL_ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        write(Xlog.LEVEL_ERROR, tag, msg, tr);
    }

    private static void write(int level, String tag, String msg, Throwable tr) {
        String text = msg == null ? "" : msg;
        if (tr != null) {
            text = text + "\n" + android.util.Log.getStackTraceString(tr);
        }
        LogImp imp = logImp;
        if (imp != null) {
            imp.logWrite(level, tag, text);
        } else {
            android.util.Log.println(Xlog.toAndroidPriority(level), tag, text);
        }
    }
}
