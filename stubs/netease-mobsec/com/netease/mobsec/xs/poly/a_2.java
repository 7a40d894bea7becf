// Stand-in for the NetEase device-risk SDK's poly.a_2 (not served; obfuscated names kept as the
// decompiled NEDevice and NTESCSDevice call them, nothing decoded). e6615a3e4d79(context, assets)
// answers whether the SDK is ready; with nothing native to load, it is ready for any context.
package com.netease.mobsec.xs.poly;

import android.content.Context;
import android.content.res.AssetManager;

public final class a_2 {
    private a_2() {
    }

    public static boolean e6615a3e4d79(Context context, AssetManager assets) {
        return context != null;
    }
}
