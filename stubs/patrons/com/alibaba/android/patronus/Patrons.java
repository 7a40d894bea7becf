// Replaces Alibaba Patrons (com.alibaba.android.patronus, not served; native). Patrons shrinks the
// heap reservation of 32-bit Android processes to leave address space free; a JVM process has no
// such reservation, so init finds nothing to do and answers 0.
package com.alibaba.android.patronus;

import android.content.Context;

public final class Patrons {

    /** Patrons settings; the defaults are all the app uses (it passes null). */
    public static final class PatronsConfig {
    }

    private Patrons() {
    }

    public static int init(Context context, PatronsConfig config) {
        return 0;
    }
}
