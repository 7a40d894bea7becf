// Stand-in for QAPM's base.reporter.d (Tencent QAPM SDK, not served; obfuscated names kept as
// CustomReport.kt calls them, nothing decoded): a report as CustomReport builds it.
package com.tencent.qapmsdk.base.reporter;

import org.json.JSONObject;

public final class d {
    public static final d a = new d(0, null, false, 0L, 0L, null, false, false, null);

    final int type;
    final String name;
    final JSONObject params;
    final String user;
    boolean flag;

    private d(int type, String name, boolean z1, long l1, long l2, JSONObject params, boolean z2, boolean z3,
              String user) {
        this.type = type;
        this.name = name;
        this.params = params;
        this.user = user;
    }

    /** Builds a report from the values CustomReport passes. */
    public d a_2(int type, String name, boolean z1, long l1, long l2, JSONObject params, boolean z2, boolean z3,
                 String user) {
        return new d(type, name, z1, l1, l2, params, z2, z3, user);
    }

    public void c(boolean flag) {
        this.flag = flag;
    }
}
