/*
 * Sets a default initializer for SmartRefreshLayout at startup. Each layout it initializes gets
 * its layout view tagged with the string close egg.
 */
package com.fenrivel.android.avatalk.launcherTask;

import android.content.Context;

import com.fenrivel.android.launchstarter.InitTask;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

public class InitSmartRrefreshTask extends InitTask {
    @Override
    public void run() {
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(Context context, RefreshLayout layout) {
                // Only the tag is set; every other layout default is left as it is.
                layout.getLayout().setTag("close egg");
            }
        });
    }
}
