package com.fenrivel.android.widget_library.ad

/**
 * Listener to extend when only some of the ad's events matter; every event does nothing here.
 */
open class SimpleIncentiveVideoListener : IIncentiveVideoListener {
    override fun onExposure() {}

    override fun onReward(isReward: Boolean) {}

    override fun onClose() {}
}
