// Stand-in for QAPM's BaseInfo (Tencent QAPM SDK, not served), only as CustomReport.kt uses it:
// a, the app context (set through QAPM.setProperty), and c.h_2, a text passed to reports.
package com.tencent.qapmsdk.base.meta;

import android.content.Context;

public final class BaseInfo {
    public static volatile Context a;
    public static final Info c = new Info();

    private BaseInfo() {
    }

    public static final class Info {
        public volatile String h_2 = "";
    }
}
