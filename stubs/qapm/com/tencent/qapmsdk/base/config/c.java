// Stand-in for QAPM's base.config.c (Tencent QAPM SDK, not served; obfuscated names kept as
// CustomReport.kt calls them, nothing decoded): three plugin entries whose g is a plugin number.
package com.tencent.qapmsdk.base.config;

public final class c {
    public static final c d = new c(1);
    public static final c e = new c(2);
    public static final c c_3 = new c(3);

    public final int g;

    private c(int g) {
        this.g = g;
    }
}
