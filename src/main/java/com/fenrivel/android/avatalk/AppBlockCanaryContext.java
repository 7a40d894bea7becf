package com.fenrivel.android.avatalk;

import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.utils.AppUtils;
import com.github.moduth.blockcanary.BlockCanaryContext;

import java.util.Collections;
import java.util.List;

/**
 * BlockCanary's settings for this app: main-thread stalls of a second or more are recorded under the
 * app's log folder, with the app's own stack frames kept; no notification is shown.
 */
public class AppBlockCanaryContext extends BlockCanaryContext {

    @Override
    public String provideQualifier() {
        return AppUtils.getVersionName(BaseApp.getContext());
    }

    @Override
    public int provideBlockThreshold() {
        return 1000;
    }

    @Override
    public String providePath() {
        return BaseApp.BasePath + "/log/block";
    }

    @Override
    public boolean displayNotification() {
        return false;
    }

    @Override
    public List<String> concernPackages() {
        return Collections.singletonList("com.fenrivel.android");
    }
}
