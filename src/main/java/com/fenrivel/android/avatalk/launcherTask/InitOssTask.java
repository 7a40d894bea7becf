/*
 * A startup task whose only step is calling initAliyun on the OssManager singleton.
 */
package com.fenrivel.android.avatalk.launcherTask;

import com.fenrivel.android.avatalk.utils.OssManager;
import com.fenrivel.android.launchstarter.InitTask;

public class InitOssTask extends InitTask {
    @Override
    public void run() {
        OssManager.getInstance().initAliyun();
    }
}
