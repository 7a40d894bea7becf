/*
 * Installs BlockCanary at startup with the app context and the AppBlockCanaryContext settings,
 * then starts its monitoring.
 */
package com.fenrivel.android.avatalk.launcherTask;

import com.github.moduth.blockcanary.BlockCanary;
import com.fenrivel.android.avatalk.AppBlockCanaryContext;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.launchstarter.InitTask;

public class InitBlockCanaryTask extends InitTask {
    @Override
    public void run() {
        BlockCanary.install(WecoApp.getContext(), new AppBlockCanaryContext()).start();
    }
}
