// Stand-in for the NetEase device-risk SDK's f (not served; obfuscated names kept as the decompiled
// NEDevice, NTESCSDevice and i call them, nothing decoded). The checks let init go on: o(context)
// is true for a usable context, a() is false, a(url) is true for an http(s) URL; l(chars, key)
// gives the characters as text.
package com.netease.mobsec.xs;

import android.content.Context;

final class f {
    private f() {
    }

    static boolean o(Context context) {
        return context != null && context.getApplicationContext() != null;
    }

    static boolean a() {
        return false;
    }

    static boolean a(String url) {
        return url != null && (url.startsWith("https://") || url.startsWith("http://"));
    }

    static String l(char[] chars, String key) {
        return new String(chars);
    }
}
