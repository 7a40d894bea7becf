// Stand-in for QAPM's common.util.i (Tencent QAPM SDK, not served; obfuscated names kept as
// CustomReport.kt calls them, nothing decoded): a.a(context) is the name of the running process.
package com.tencent.qapmsdk.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public final class i {
    public static final i a = new i();

    private i() {
    }

    public String a(Context context) {
        String name = Application.getProcessName();
        if (name != null && !name.isEmpty()) {
            return name;
        }
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        return info.processName;
                    }
                }
            }
            return context.getPackageName();
        }
        return "";
    }
}
