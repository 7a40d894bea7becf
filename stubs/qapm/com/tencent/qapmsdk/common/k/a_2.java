// Stand-in for QAPM's common.k.a_2 (Tencent QAPM SDK, not served; obfuscated names kept as
// CustomReport.kt calls them, nothing decoded): a(text) reads a stack entry's hexadecimal address,
// 0 when it is not one.
package com.tencent.qapmsdk.common.k;

public final class a_2 {
    private a_2() {
    }

    public static long a(String text) {
        if (text == null) {
            return 0L;
        }
        String s = text.trim();
        if (s.startsWith("0x") || s.startsWith("0X")) {
            s = s.substring(2);
        }
        try {
            return Long.parseUnsignedLong(s, 16);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
