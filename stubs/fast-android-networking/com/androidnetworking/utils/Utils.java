// Replaces Fast-Android-Networking's Utils (com.amitshekhar.android:android-networking 1.0.x, not
// served): only isEmpty is used.
package com.androidnetworking.utils;

public final class Utils {
    private Utils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
