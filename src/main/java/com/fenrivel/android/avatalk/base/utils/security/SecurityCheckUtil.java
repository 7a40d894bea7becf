package com.fenrivel.android.avatalk.base.utils.security;

import java.lang.reflect.Field;

/**
 * Checks of the environment the app runs in: a hooking framework (Xposed) is switched off when
 * present.
 */
public class SecurityCheckUtil {

    private static final String XPOSED_BRIDGE = "de.robv.android.xposed.XposedBridge";

    private SecurityCheckUtil() {
    }

    private static class SingletonHolder {
        private static final SecurityCheckUtil INSTANCE = new SecurityCheckUtil();
    }

    public static final SecurityCheckUtil getSingleInstance() {
        return SingletonHolder.INSTANCE;
    }

    /** Whether the Xposed framework is loaded in this process. */
    public boolean isXposedExists() {
        try {
            Class.forName(XPOSED_BRIDGE, false, ClassLoader.getSystemClassLoader());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Switches off Xposed's hooks when the framework is loaded; true when it was switched off.
     */
    public boolean tryShutdownXposed() {
        if (!isXposedExists()) {
            return false;
        }
        try {
            Field disableHooks = Class.forName(XPOSED_BRIDGE, false, ClassLoader.getSystemClassLoader())
                    .getDeclaredField("disableHooks");
            disableHooks.setAccessible(true);
            disableHooks.set(null, true);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
