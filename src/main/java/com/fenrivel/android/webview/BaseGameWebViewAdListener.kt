/*
 * Relays incentive video ad callbacks to the game web view activity: exposure pauses its web view,
 * and close resumes it and hands the ad's award flag and the captured JS operation data to
 * getAdAward. Each callback switches to the UI thread before touching the web view.
 */
package com.fenrivel.android.webview

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.model_library.model.game.js.XinjieJSOperationData
import com.fenrivel.android.widget_library.ad.IncentiveVideoAd
import com.fenrivel.android.widget_library.ad.SimpleIncentiveVideoListener

/**
 * 广告监听
 */
internal class BaseGameWebViewAdListener(
    private val activity: BaseGameWebViewActivity,
    private val ad: IncentiveVideoAd,
    private val data: XinjieJSOperationData,
) : SimpleIncentiveVideoListener() {

    override fun onExposure() {
        super.onExposure()
        activity.runOnUiThread {
            // The web view is nullable; when it is absent, only the log line runs.
            activity.mH5GameViewModel.mWebview?.onPause()
            LogUtils.i("game_ad", "onExposure")
        }
    }

    override fun onClose() {
        super.onClose()
        activity.runOnUiThread {
            activity.mH5GameViewModel.mWebview?.onResume()
            LogUtils.i("game_ad", "onClose isAward=${ad.isAward}")
            activity.getAdAward(ad.isAward, data)
        }
    }
}
