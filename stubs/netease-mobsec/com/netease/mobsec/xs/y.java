// Stand-in for the NetEase device-risk SDK's y (not served; obfuscated names kept as the decompiled
// NEDevice and NTESCSDevice call them, nothing decoded): a(context) reads the device's properties,
// c() reads them again, a() and b() give them as text (the Build properties, and the app's ANDROID_ID
// with its package).
package com.netease.mobsec.xs;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

final class y {
    private static volatile Context context;
    private static volatile String device = "";
    private static volatile String app = "";

    private y() {
    }

    static void a(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        c();
    }

    static void c() {
        device = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.BRAND + "|" + Build.DEVICE + "|"
                + Build.HARDWARE + "|" + Build.VERSION.SDK_INT;
        Context ctx = context;
        if (ctx != null) {
            String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            app = ctx.getPackageName() + "|" + (androidId == null ? "" : androidId);
        }
    }

    static String a() {
        return device;
    }

    static String b() {
        return app;
    }
}
