package com.fenrivel.android.avatalk.launcherTask

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.launchstarter.InitTask

/**
 * Would warm up a Flutter engine for Flutter screens. The app ships no Flutter module and opens no
 * Flutter screen, so there is no engine to start.
 */
class InitFlutterTask : InitTask() {

    override fun run() {
        LogUtils.d("InitFlutterTask", "no Flutter module in this app")
    }
}
