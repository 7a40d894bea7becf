/*
 * A startup task whose only step is clearing FloatingDraggerView's cached position.
 */
package com.fenrivel.android.avatalk.launcherTask;

import com.fenrivel.android.avatalk.view.FloatingDraggerView;
import com.fenrivel.android.launchstarter.InitTask;

public class InitFloatingDraggerViewTask extends InitTask {
    @Override
    public void run() {
        FloatingDraggerView.clearPositionCache();
    }
}
