package com.fenrivel.android.avatalk.launcherTask

import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.thinkdata.AppsFlyerInitManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.launchstarter.InitTask

/**
 * Starts AppsFlyer attribution; once it has started, AppsFlyerInitManager links it to ThinkingData
 * (the user's ids as additional data).
 */
class InitAppsFlyerTask : InitTask() {

    override fun run() {
        val context = BaseApp.context
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.init(APPSFLYER_DEV_KEY, null, context)
        appsFlyer.start(context, APPSFLYER_DEV_KEY, object : AppsFlyerRequestListener {
            override fun onSuccess() {
                AppsFlyerInitManager.appsFlyerInitFinish(UserInfoManager.getInstance().uid)
            }

            override fun onError(code: Int, message: String) {
                LogUtils.e(AppsFlyerInitManager.TAG, "AppsFlyer did not start: $code $message")
            }
        })
    }

    companion object {
        private const val APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
    }
}
