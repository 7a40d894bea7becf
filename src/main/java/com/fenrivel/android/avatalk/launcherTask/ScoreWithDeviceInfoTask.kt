/*
 * A startup task with an empty run, plus a private suspend helper that queries HardwareInfoUtils
 * for CPU usage and for available memory on BaseApp.context.
 */
package com.fenrivel.android.avatalk.launcherTask

import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.launchstarter.InitTask
import unnamed.HardwareInfoUtils

class ScoreWithDeviceInfoTask : InitTask() {
    override fun run() {
    }

    private suspend fun deviceInfo(){
        /**
         * CPU
         */
        HardwareInfoUtils.getCPUUsage()
        /**
         * 内存
         */
        HardwareInfoUtils.getAvailMemory(BaseApp.context)
    }
}
