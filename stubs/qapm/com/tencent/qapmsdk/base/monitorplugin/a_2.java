// Stand-in for QAPM's base.monitorplugin.a_2 (Tencent QAPM SDK, not served; obfuscated names kept
// as CustomReport.kt calls them, nothing decoded). e(plugin) answers whether a report of that
// plugin may still be made; nothing counts reports here, so any plugin number above 0 may.
package com.tencent.qapmsdk.base.monitorplugin;

public final class a_2 {
    public static final a_2 b_3 = new a_2();

    private a_2() {
    }

    public boolean e(int plugin) {
        return plugin > 0;
    }
}
