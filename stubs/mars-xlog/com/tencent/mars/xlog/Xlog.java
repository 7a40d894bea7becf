// Replaces mars xlog's Xlog (com.tencent.mars:mars-xlog 1.2.x, not served; native). Own plain-Java
// implementation: lines at or above the opened level are written as text to
// <logDir>/<prefix>_<yyyyMMdd>.xlog (or under cacheDir when logDir can't be made). In async mode
// they are buffered and written by a background thread (at the latest after FLUSH_DELAY_MS, or at
// once when the buffer is large); in sync mode each line is written as it comes. With the console
// open, lines also go to logcat.
package com.tencent.mars.xlog;

import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Xlog implements Log.LogImp {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_NONE = 6;

    /** The spelling is the library's. */
    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    private static final long FLUSH_DELAY_MS = 2000;
    private static final int FLUSH_SIZE = 16 * 1024;
    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E", "F", "N"};

    private final Object lock = new Object();
    private final StringBuilder buffer = new StringBuilder();
    private final ScheduledExecutorService writer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "xlog-writer");
        t.setDaemon(true);
        return t;
    });
    private Future<?> scheduledFlush;
    private volatile boolean consoleOpen = true;
    private volatile int level = LEVEL_VERBOSE;
    private int mode = AppednerModeAsync;
    private File dir;
    private String prefix;

    static int toAndroidPriority(int level) {
        switch (level) {
            case LEVEL_VERBOSE:
                return android.util.Log.VERBOSE;
            case LEVEL_DEBUG:
                return android.util.Log.DEBUG;
            case LEVEL_INFO:
                return android.util.Log.INFO;
            case LEVEL_WARNING:
                return android.util.Log.WARN;
            default:
                return android.util.Log.ERROR;
        }
    }

    @Override
    public void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        File target = logDir == null ? null : new File(logDir);
        if (target == null || !(target.isDirectory() || target.mkdirs())) {
            target = cacheDir == null ? null : new File(cacheDir);
            if (target != null && !target.isDirectory()) {
                target.mkdirs();
            }
        }
        synchronized (lock) {
            this.level = level;
            this.mode = mode;
            this.dir = target;
            this.prefix = namePrefix == null || namePrefix.isEmpty() ? "xlog" : namePrefix;
        }
    }

    @Override
    public void setConsoleLogOpen(boolean isOpen) {
        consoleOpen = isOpen;
    }

    @Override
    public void logWrite(int level, String tag, String msg) {
        if (consoleOpen) {
            android.util.Log.println(toAndroidPriority(level), tag, msg);
        }
        if (level < this.level || this.level >= LEVEL_NONE) {
            return;
        }
        String line = "[" + LEVEL_NAMES[Math.max(0, Math.min(level, LEVEL_NAMES.length - 1))] + "]["
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + "]["
                + Process.myPid() + ", " + Thread.currentThread().getId() + "][" + tag + "] " + msg + "\n";
        boolean writeNow;
        synchronized (lock) {
            if (dir == null) {
                return;
            }
            buffer.append(line);
            writeNow = mode == AppednerModeSync;
            if (!writeNow && buffer.length() >= FLUSH_SIZE) {
                writer.execute(this::writeBuffer);
            } else if (!writeNow && scheduledFlush == null) {
                scheduledFlush = writer.schedule(this::writeBuffer, FLUSH_DELAY_MS, TimeUnit.MILLISECONDS);
            }
        }
        if (writeNow) {
            writeBuffer();
        }
    }

    @Override
    public void appenderFlush(boolean isSync) {
        if (isSync) {
            writeBuffer();
        } else {
            writer.execute(this::writeBuffer);
        }
    }

    private void writeBuffer() {
        String text;
        File file;
        synchronized (lock) {
            scheduledFlush = null;
            if (buffer.length() == 0 || dir == null) {
                return;
            }
            text = buffer.toString();
            buffer.setLength(0);
            file = new File(dir, prefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".xlog");
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                android.util.Log.w("Xlog", "cannot write " + file + ": " + e.getMessage());
            }
        }
    }
}
