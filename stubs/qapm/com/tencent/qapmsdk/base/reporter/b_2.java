// Stand-in for QAPM's base.reporter.b_2 (Tencent QAPM SDK, not served; obfuscated names kept as
// CustomReport.kt calls them, nothing decoded). Reports are not sent anywhere: each one is answered
// at once with onFailure.
package com.tencent.qapmsdk.base.reporter;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    public void a(d report, com.tencent.qapmsdk.common.h.d.a_2 callback, boolean z) {
        if (callback != null) {
            callback.onFailure(-1, "QAPM reporting is not available", 0);
        }
    }
}
