/*
 * Turns off the Facebook SDK's debug logging and codeless debug logging at startup; nothing else
 * is set here.
 */
package com.fenrivel.android.avatalk.launcherTask;

import com.facebook.FacebookSdk;
import com.fenrivel.android.launchstarter.InitTask;

public class InitFaceBookTask extends InitTask {
    @Override
    public void run() {
        FacebookSdk.setIsDebugEnabled(false);
        FacebookSdk.setCodelessDebugLogEnabled(false);
    }
}
