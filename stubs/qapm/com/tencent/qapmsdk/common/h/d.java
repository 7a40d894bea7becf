// Stand-in for QAPM's common.h.d (Tencent QAPM SDK, not served; obfuscated names kept as
// CustomReport.kt calls them, nothing decoded): holds the report callback a_2.
package com.tencent.qapmsdk.common.h;

public final class d {
    private d() {
    }

    public interface a_2 {
        void onSuccess(int code, int id);

        void onFailure(int code, String msg, int id);
    }
}
