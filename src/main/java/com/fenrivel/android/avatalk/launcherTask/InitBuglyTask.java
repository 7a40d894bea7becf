/*
 * Starts Bugly crash reporting with the app context, with the debug flag set to false. It reports
 * true for main thread and false for main-process-only, so it is not limited to the main process.
 */
package com.fenrivel.android.avatalk.launcherTask;

import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.launchstarter.InitTask;
import com.tencent.bugly.crashreport.CrashReport;

public class InitBuglyTask extends InitTask {
    @Override
    public void run() {
        CrashReport.initCrashReport(WecoApp.getContext(), "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    public boolean runOnMainThread() {
        return true;
    }

    @Override
    public boolean onlyInMainProcess() {
        return false;
    }
}
