// Stand-in for QAPM's common.k.d (Tencent QAPM SDK, not served; obfuscated names kept as
// CustomReport.kt calls them, nothing decoded): d.a_2.a().a(address) describes a stack address; no
// symbol tables are loaded here, so the description is the address in hexadecimal.
package com.tencent.qapmsdk.common.k;

public final class d {
    private d() {
    }

    public static final class a_2 {
        private static final a_2 INSTANCE = new a_2();

        private a_2() {
        }

        public static a_2 a() {
            return INSTANCE;
        }

        public String a(long address) {
            return "0x" + Long.toHexString(address);
        }
    }
}
