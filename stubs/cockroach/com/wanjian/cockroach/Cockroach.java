// Replaces Cockroach (com.wanjian:cockroach 1.0.x, a local module, not served).
// Own implementation of the library's idea: the main thread's message loop is re-entered inside a
// try/catch, so an exception thrown by a message no longer ends the app; it goes to the handler,
// and the loop runs on. Other threads' uncaught exceptions go to the handler too.
package com.wanjian.cockroach;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class Cockroach {

    private static ExceptionHandler sHandler;
    private static boolean sInstalled;

    private Cockroach() {
    }

    public static synchronized void install(Context context, ExceptionHandler handler) {
        sHandler = handler;
        if (sInstalled) {
            return;
        }
        sInstalled = true;

        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            ExceptionHandler h = sHandler;
            if (h != null) {
                h.onUncaughtExceptionHappened(thread, throwable);
            }
        });

        // Under Robolectric the main thread is the test's own thread and its looper is driven by
        // the test; a loop entered here would never return, so only the thread handler is set.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(Cockroach::guardMainLoop);
    }

    private static void guardMainLoop() {
        ExceptionHandler h = sHandler;
        if (h != null) {
            h.onEnterSafeMode();
        }
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable e) {
                ExceptionHandler handler = sHandler;
                if (handler == null) {
                    throw e;
                }
                if (brokeActivityLifecycle(e)) {
                    handler.onMayBeBlackScreen(e);
                }
                handler.onBandageExceptionHappened(e);
            }
        }
    }

    /** True when the exception was thrown while the framework was starting, showing or stopping an Activity. */
    private static boolean brokeActivityLifecycle(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement el : t.getStackTrace()) {
                String cls = el.getClassName();
                String method = el.getMethodName();
                if (("android.app.ActivityThread".equals(cls) || "android.app.Activity".equals(cls)
                        || "android.app.Instrumentation".equals(cls))
                        && (method.startsWith("performLaunch") || method.startsWith("handleLaunch")
                        || method.startsWith("performResume") || method.startsWith("handleResume")
                        || method.startsWith("performStart") || method.startsWith("handleStart")
                        || method.startsWith("performCreate") || method.startsWith("callActivityOnCreate")
                        || method.startsWith("performPause") || method.startsWith("handlePause")
                        || method.startsWith("performStop") || method.startsWith("handleStop")
                        || method.startsWith("performDestroy") || method.startsWith("handleDestroy"))) {
                    return true;
                }
            }
        }
        return false;
    }
}
