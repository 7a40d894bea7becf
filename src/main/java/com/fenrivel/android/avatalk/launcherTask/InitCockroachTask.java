/*
 * A main init task that installs Cockroach with a CrashExceptionHandler, both built on the app
 * context.
 */
package com.fenrivel.android.avatalk.launcherTask;

import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.analytics.CrashExceptionHandler;
import com.fenrivel.android.launchstarter.MainInitTask;
import com.wanjian.cockroach.Cockroach;

public class InitCockroachTask extends MainInitTask {
    @Override
    public void run() {
        Cockroach.install(WecoApp.getContext(), new CrashExceptionHandler(WecoApp.getContext()));
    }
}
