// Stand-in for the NetEase device-risk SDK's v (not served; obfuscated names kept as the decompiled
// NEDevice and NTESCSDevice call them, nothing decoded): a(context, url, ...) would report the
// device to the SDK's server; this stand-in reports nothing.
package com.netease.mobsec.xs;

import android.content.Context;

final class v {
    v(x first, p second) {
    }

    void a(Context context, String url, Object third, Object fourth) {
    }
}
