// Replaces Tencent QAPM's QAPM entry point (Tencent QAPM SDK, not served). Plain monitoring
// stand-in: properties and the begun scene are kept in the process and nothing is collected or
// sent. A Context given as a property becomes BaseInfo.a, the context the other parts use.
package com.tencent.qapmsdk;

import android.content.Context;

import com.tencent.qapmsdk.base.meta.BaseInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class QAPM {
    public static final int LevelWarn = 2;

    /** Scene modes are bit flags. */
    public static final int ModeStable = 1;
    public static final int ModeWebView = 1 << 1;
    public static final int ModeJsError = 1 << 2;
    public static final int ModeHTTPInWeb = 1 << 3;

    private static final Map<Integer, Object> PROPERTIES = new ConcurrentHashMap<>();
    private static volatile String scene;
    private static volatile int sceneModes;

    private QAPM() {
    }

    public static boolean setProperty(int key, Object value) {
        if (value == null) {
            PROPERTIES.remove(key);
            return false;
        }
        if (value instanceof Context) {
            Context app = ((Context) value).getApplicationContext();
            BaseInfo.a = app != null ? app : (Context) value;
        }
        PROPERTIES.put(key, value);
        return true;
    }

    public static void beginScene(String sceneName, int modes) {
        scene = sceneName;
        sceneModes = modes;
    }
}
