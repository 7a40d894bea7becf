/*
 * Sets up QAPM monitoring at startup. run fills in the SDK's numeric-keyed properties from device,
 * app version and user data, then begins a single scene whose mode flags are OR-ed together.
 */
package com.fenrivel.android.avatalk.launcherTask

import com.fenrivel.android.avatalk.base.utils.AppUtils
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import com.fenrivel.android.launchstarter.InitTask
import com.tencent.qapmsdk.QAPM
import java.util.UUID

class InitQAPMTask : InitTask(){
    override fun run() {

        // Properties are set by the QAPM SDK's numeric keys
        QAPM.setProperty(108, DeviceUtils.getDeviceId())
        QAPM.setProperty(304, com.fenrivel.android.avatalk.base.app.BaseApp.grafanaData.device_mode)
        QAPM.setProperty(109, com.fenrivel.android.avatalk.base.app.BaseApp.context)
        QAPM.setProperty(101, "YOUR_QAPM_APP_KEY")
        QAPM.setProperty(103, AppUtils.getVersionName(com.fenrivel.android.avatalk.base.app.BaseApp.context))
        QAPM.setProperty(205, false)

        // A new random UUID is generated on every run.
        QAPM.setProperty(104, UUID.randomUUID().toString())
        // The uid is read when the task runs, so it is whatever UserInfoManager holds at that
        // moment.
        QAPM.setProperty(102, com.fenrivel.android.avatalk.user.UserInfoManager.getInstance().uid)
        QAPM.setProperty(106, "https://app.rumt-zh.com")

        QAPM.setProperty(105, QAPM.LevelWarn)

        QAPM.beginScene("SCENE_ALL",QAPM.ModeStable or QAPM.ModeWebView or QAPM.ModeJsError or QAPM.ModeHTTPInWeb)

    }

    /**
     * Limited to the main process, and the next override keeps it off the main thread.
     */
    override fun onlyInMainProcess(): Boolean  = true

    override fun runOnMainThread(): Boolean = false

}
